package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za podatke o uspesnosti prenosa ene priloge na interni dobavnici,
 * strežniški podatkovni vmesnik glave.
 * Glej: DocumentBKResponseResult:
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentAttachment {

    // Ime priloge
    @JsonProperty("name")
    private String name;

    // Opis priloge
    @JsonProperty("description")
    private String description;

    // Tip datoteke
    @JsonProperty("fileType")
    private String fileType;

    // Tip priloge
    @JsonProperty("attachmentType")
    private String attachmentType;
}
