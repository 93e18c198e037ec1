package si.quasara.opal.dto;

/**
 * POJO uporabnika za uvoz v Opal shemo, z enakimi polji kot zapis v katalogu.
 * Glej: PartnerRequest, CatalogPartner.
 *
 */
public class Partner extends CatalogPartner {
}
