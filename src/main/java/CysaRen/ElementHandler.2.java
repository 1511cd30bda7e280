package CysaRen;

import app.config.CommandQueue;
import app.config.DocumentParser;
import app.config.ParseException2;

import geometry.Matrix;

import org.w3c.dom.Element;

public class ElementHandler implements ElementLoader {
	@Override
	public boolean canLoad(Element element) {
		return element.getNodeName().equals("");
	}

	@Override
	public void load(DocumentParser context, Element element, CommandQueue queue, Matrix parent) throws ParseException2 {
		Matrix child = ElementUtils.parseMatrix(element);
		context.register(element, new Matrix(parent, child));
	}
}
