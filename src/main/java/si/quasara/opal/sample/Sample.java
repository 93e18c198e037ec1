package si.quasara.opal.sample;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;

import si.quasara.opal.OpalClient;
import si.quasara.opal.dto.CatalogFilter;
import si.quasara.opal.dto.CatalogFilterCondition;

class Sample {
	
	public static void main(String[] args) {
		// Built outside the try, so an exception thrown by the constructor is not caught below and
		// ends main.
		OpalClient opalClient = new OpalClient("http://203.0.113.54:11555", "<username>", "<password>");
		try {
			
			CatalogFilter catalogFilter = new CatalogFilter(Arrays.asList(new CatalogFilterCondition[]{
					new CatalogFilterCondition("NiZaBar", "NotEqual", "D")
			}));
			opalClient.getIdentCatalog(Arrays.asList(new CatalogFilter[]{
					catalogFilter
			}));
			
			opalClient = null;
			
		} catch (Exception e) {
			// Failures while building the filter or fetching the catalog are only printed, and
			// main then returns normally.
			e.printStackTrace();;
		}
	}
	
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
