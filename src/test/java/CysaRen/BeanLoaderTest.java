package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.bean.BeanLoader;
import app.bean.ConfigException;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class BeanLoaderTest {

	public static class Panel {
		int width;
		String label;
		boolean visible;
	}

	private static Object load(BeanLoader loader, String xml) throws ConfigException {
		return loader.loadFromStream("test", new ByteArrayInputStream(xml.getBytes()));
	}

	@Test
	public void attributesFillFieldsOfTheRegisteredClass() throws Exception {
		BeanLoader loader = new BeanLoader();
		loader.registerClass("panel", Panel.class);
		Panel panel = (Panel) load(loader, "<panel WIDTH='12' label='top' visible='true'/>");
		assertEquals(12, panel.width);
		assertEquals("top", panel.label);
		assertEquals(true, panel.visible);
	}

	@Test
	public void unknownNameAndBadValueAreConfigErrors() {
		BeanLoader loader = new BeanLoader();
		loader.registerClass("panel", Panel.class);
		for (String xml : new String[] { "<frame/>", "<panel width='wide'/>", "<panel" }) {
			try {
				load(loader, xml);
				fail(xml);
			} catch (ConfigException expected) {
			}
		}
	}

	@Test
	public void skippedNameGivesNoBean() throws Exception {
		BeanLoader loader = new BeanLoader();
		loader.skipName("panel");
		assertEquals(null, load(loader, "<panel width='1'/>"));
	}
}
