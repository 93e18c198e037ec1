package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * POJO z vhodnimi strezniskimi podatki posiljke dokumenta interne dobavnice,
 * strežniški podatkovni vmesnik za Json prejemno rutino.
 * Glej: DocumentBK.
 *
 */
public class DocumentBKRequest {

    // Glej DocumentPackage
    @JsonProperty("Package")
    private DocumentPackage documentPackage;

    public DocumentBKRequest(DocumentBK document) {
        // Wraps one document in a mutable single-element list; a null document becomes a list
        // holding null.
        this(new ArrayList<>(Arrays.asList(document)));
    }

    public DocumentBKRequest(List<DocumentBK> documents) {
        this.documentPackage = new DocumentPackage(
                new DocumentPackageHead(),
                documents
        );
    }

    /**
     * Krovni objekt posiljke za posamezno interno dobavnico.
     * Glej: DocumentBK.
     *
     */
    private class DocumentPackage extends si.quasara.opal.dto.DocumentPackage {

        // Glava posiljke
        @JsonProperty("Head")
        private DocumentPackageHead head;

        /**
         * Extends the shared package class, so the JSON gets Head next to the inherited Body.
         */
        public DocumentPackage(DocumentPackageHead head, List<DocumentBK> documents) {
            super(documents);
            this.head = head;
        }
    }

    /**
     * Prazen objekt glave posiljke interne dobavnice.
     *
     */
    @JsonSerialize
    private class DocumentPackageHead {}

}
