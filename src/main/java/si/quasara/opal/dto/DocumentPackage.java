package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Krovni objekt posiljke dokumentov. Se implementira za posamezno vrsto
 * dokumenta, ki si ga deli z navzdolnjim objektom.
 * Glej: Document
 *
 */
public class DocumentPackage {

    // Body za obe vrsti dokumentov
    @JsonProperty("Body")
    private DocumentPackageBody body;

    /**
     * Produces {"Body":{"Documents":[...]}}; the list is passed on, not copied.
     */
    public DocumentPackage(List<? extends Document> documents) {
        this.body = new DocumentPackageBody(documents);
    }

    /**
     * Vsebinski objekt posiljke.
     * Glej: DocumentFA
     *
     */
    private class DocumentPackageBody {

        /**
         * Elements are written by their runtime type, so subclass fields such as Data appear.
         */
        @JsonProperty("Documents")
        private List<? extends Document> documents;

        public DocumentPackageBody(List<? extends Document> documents) {
            this.documents = documents;
        }

    }

}
