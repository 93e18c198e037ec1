/*
 * Builds a client from system properties, asks it for the ident catalog under one filter
 * condition, and prints the result as JSON. Any exception is printed rather than rethrown.
 */
package si.quasara.opal.sample;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;

import si.quasara.opal.OpalClient;
import si.quasara.opal.dto.CatalogFilter;
import si.quasara.opal.dto.CatalogFilterCondition;
import si.quasara.opal.dto.CatalogIdent;

class Sample {
	
	public static void main(String[] args) {
		// Host, username and password can be set with the opal.host, opal.username and
		// opal.password system properties; otherwise built-in defaults are used.
		OpalClient opalClient = new OpalClient(System.getProperty("opal.host", "http://203.0.113.54:11555"),
				System.getProperty("opal.username", "<username>"), System.getProperty("opal.password", "<password>"));
		try {
			
			CatalogFilter catalogFilter = new CatalogFilter(Arrays.asList(
					new CatalogFilterCondition("NiZaBar", "NotEqual", "D")
			));
			// The call takes a list of filters, so more filters can be added to it.
			CatalogIdent[] identCatalog = opalClient.getIdentCatalog(Arrays.asList(
					catalogFilter
			));
			System.out.println(GetJSONString(identCatalog));
			
			opalClient = null;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If serialization fails, the stack trace is printed and an empty string is returned.
	 */
	private static String GetJSONString(Object object) {
		ObjectMapper objectMapper = new ObjectMapper();
		String json = "";
		try {
			json = objectMapper.writeValueAsString(object);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		return json;
	}
}
