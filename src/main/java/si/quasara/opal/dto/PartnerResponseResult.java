package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za podatke o uspesnosti prenosa enega uporabnika,
 * strežniški podatkovni vmesnik glave.
 * Glej: PartnerResponse:
 *
 */
public class PartnerResponseResult extends ResponseResult {

    // Opal tabela v katero se je uporabnik prenesel
    @JsonProperty("tableName")
    private String tableName;

    // Kljuc prenesenega uporabnika iz šifranta partnerjev
    @JsonProperty("code")
    private String code;

    /**
     * The keys here are lowercase ("tableName", "code"), unlike "Code" in CatalogPartner.
     */
    public String getTableName() {
        return tableName;
    }

    public String getCode() {
        return code;
    }

}
