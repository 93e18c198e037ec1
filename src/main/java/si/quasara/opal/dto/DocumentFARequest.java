package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * POJO z vhodnimi strezniskimi podatki posiljke faktur,
 * strežniški podatkovni vmesnik za Json prejemno rutino.
 * Glej: DocumentFA:
 *
 */
public class DocumentFARequest {

    // Glej DocumentPackage
    @JsonProperty("Package")
    private DocumentPackage documentPackage;

    /**
     * Unlike DocumentBKRequest there is no Head; the list goes into Body as given, not copied.
     */
    public DocumentFARequest(List<DocumentFA> documents) {
        this.documentPackage = new DocumentPackage(
                documents
        );
    }

}
