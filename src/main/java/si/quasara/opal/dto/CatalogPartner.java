/*
 * Holds one partner entry as OpalClient.getPartnerCatalog returns it, filled by Jackson from the
 * server's JSON. Because of the @JsonAutoDetect settings, Jackson reads and writes the private
 * fields directly under their @JsonProperty keys, such as "BAName" or "Email", and ignores getters
 * and setters. Renaming an accessor therefore leaves the JSON untouched, while renaming a key
 * breaks the mapping. Keys the server sends that have no field here are skipped, and any key it
 * leaves out keeps its field null.
 */
package si.quasara.opal.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * POJO za zapis posameznega uporabnika iz kataloga uporabnikov,
 * strežniški podatkovni vmesnik za Json katalog.
 *
 */
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE
)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogPartner {

    // Šifra uporabnika
    @JsonProperty("Code")
    private String code;

    // Interno ime uporabnika
    @JsonProperty("InternalName")
    private String internalName;

    // Koda države
    @JsonProperty("CountryCode")
    private String countryCode;

    // Ime poslovnega subjekta
    @JsonProperty("BAName")
    private String baName;

    // Ime poslovnega subjekta
    @JsonProperty("BAName2")
    private String baName2;

    // Ime poslovnega subjekta
    @JsonProperty("BAName3")
    private String baName3;

    // Naslov poslovnega subjekta
    @JsonProperty("BAAddress")
    private String baAddress;

    // Poštna številka
    @JsonProperty("BAPostalCode")
    private String baPostalCode;

    // Mesto poslovnega subjekta
    @JsonProperty("BACity")
    private String baCity;

    // Država poslovnega subjekta
    @JsonProperty("BACountry")
    private String baCountry;

    // Telefon poslovnega subjekta
    @JsonProperty("BATelephone")
    private String baTelephone;

    // Fax poslovnega subjekta
    @JsonProperty("BAFax")
    private String baFax;

    // DDV status poslovnega subjekta
    @JsonProperty("VATStatus")
    private VATStatus vatStatus;

    // ID za DDV
    @JsonProperty("VATNumber")
    private String vatNumber;

    // Registrska številka
    @JsonProperty("RegistrationNumber")
    private String registrationNumber;

    // E mail
    @JsonProperty("Email")
    private String eMail;

    /**
     * Partner code read from the "Code" key; null when the server entry omits it.
     */
    public String getCode() {
        return code;
    }

    public String getInternalName() {
        return internalName;
    }

    /**
     * BAName, BAName2 and BAName3 are three separate keys, each returned as its own string;
     * nothing here joins them.
     */
    public String getBaName() {
        return baName;
    }

    public String getBaName2() {
        return baName2;
    }

    public String getBaName3() {
        return baName3;
    }

    public String getBaAddress() {
        return baAddress;
    }

    public String getBaCity() {
        return baCity;
    }

    public String getBaCountry() {
        return baCountry;
    }

    public VATStatus getVatStatus() {
        return vatStatus;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    /**
     * Setters only change the object in memory; since setter visibility is NONE, Jackson fills the
     * fields without calling them.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    /**
     * CountryCode and BACountry are separate keys with separate fields; this returns only the
     * "CountryCode" value.
     */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setBaName(String baName) {
        this.baName = baName;
    }

    public void setBaName2(String baName2) {
        this.baName2 = baName2;
    }

    public void setBaName3(String baName3) {
        this.baName3 = baName3;
    }

    public void setBaAddress(String baAddress) {
        this.baAddress = baAddress;
    }

    public String getBaPostalCode() {
        return baPostalCode;
    }

    public void setBaPostalCode(String baPostalCode) {
        this.baPostalCode = baPostalCode;
    }

    public void setBaCity(String baCity) {
        this.baCity = baCity;
    }

    public void setBaCountry(String baCountry) {
        this.baCountry = baCountry;
    }

    public String getBaTelephone() {
        return baTelephone;
    }

    public void setBaTelephone(String baTelephone) {
        this.baTelephone = baTelephone;
    }

    public String getBaFax() {
        return baFax;
    }

    public void setBaFax(String baFax) {
        this.baFax = baFax;
    }

    /**
     * When the object is written out, the chosen constant serializes as its code, for example
     * MALI_DAVCNI_ZAVEZANEC as "M".
     */
    public void setVatStatus(VATStatus vatStatus) {
        this.vatStatus = vatStatus;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * Returns the value of the "Email" key; the getter's spelling has no effect on the JSON name
     * because getters are not auto-detected.
     */
    public String geteMail() {
        return eMail;
    }

    /**
     * Paired with geteMail; callers must use this exact spelling, as no setEmail exists.
     */
    public void seteMail(String eMail) {
        this.eMail = eMail;
    }
}
