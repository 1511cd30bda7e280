package CysaRen;


import org.w3c.dom.Element;

public class GroupElementHandler implements ElementLoader {
	@Override
	public boolean canLoad(Element element) {
		return element.getNodeName().equals("");
	}

	@Override
	public void load(DocumentParser context, Element element, CommandQueue queue, Matrix parent) throws ParseException2 {
		Matrix child = ElementUtils.parseTransform(element);
		context.register(element, new Matrix(parent, child));
	}
}
