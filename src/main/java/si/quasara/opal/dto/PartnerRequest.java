package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * POJO z vhodnimi strezniskimi podatki katalogov podprtih partnerski shem
 * strežniški podatkovni vmesnik za Json prejemno rutino.
 * Glej: Partner:
 *
 */
public class PartnerRequest {

    /**
     * The key is lowercase "partners", unlike "Package" in the other requests, and is sent exactly
     * as written.
     */
    @JsonProperty("partners")
    private List<Partner> partners;

    public PartnerRequest(List<Partner> partners) {
        this.partners = partners;
    }

    /**
     * Wraps one partner in a mutable single-element list.
     */
    public PartnerRequest(Partner partner) {
        this.partners = new ArrayList<>(Arrays.asList(partner));
    }

}
