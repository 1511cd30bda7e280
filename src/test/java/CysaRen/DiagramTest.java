package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.config.ElementGroup;
import app.config.RenderEntry;
import app.config.SegmentCurve;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class DiagramTest {

	private static Element element(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml.getBytes())).getDocumentElement();
	}

	private static CommandQueue diagramWithSquare(String name) {
		CommandQueue queue = new CommandQueue(new HashMap(), new HashMap());
		queue.add(new RenderEntry(1, new Rectangle2(0, 0, 2, 2), new AttributeSet(name), new Matrix()));
		return queue;
	}

	@Test
	public void referenceCopiesTheFigureWithTheElementTransform() throws Exception {
		CommandQueue queue = diagramWithSquare("");
		new ElementHandler().load(null, element("<use transform='translate(10,0) scale(2)'/>"), queue, new Matrix());
		assertEquals(2, queue.size());
		assertArrayEquals(new float[] { 10, 0, 14, 0, 14, 4, 10, 4 }, queue.get(1).getNode().getPoints(), 0.0001f);
		assertEquals(1, queue.get(1).getIndex());
	}

	@Test(expected = ParseException2.class)
	public void missingReferenceIsAParseError() throws Exception {
		new ElementHandler().load(null, element("<use/>"), diagramWithSquare("other"), new Matrix());
	}

	@Test(expected = ParseException2.class)
	public void unreadableDocumentIsAParseError() throws Exception {
		DocumentParser.load(new java.io.ByteArrayInputStream("<svg><g></svg>".getBytes()));
	}

	@Test
	public void aDocumentNamingAnOutsideDtdIsReadWithoutFetchingIt() throws Exception {
		String doc = "<!DOCTYPE svg SYSTEM 'file:///nonexistent/diagram.dtd'><svg/>";
		assertEquals(0, DocumentParser.load(new java.io.ByteArrayInputStream(doc.getBytes())).size());
	}

	@Test(expected = ParseException2.class)
	public void badTransformIsAParseError() throws Exception {
		ElementUtils.parseTransform(element("<g transform='skew(3)'/>"));
	}

	@Test
	public void groupScalesShiftsAndHandsBackItsFigures() {
		CommandQueue diagram = diagramWithSquare("a");
		ElementGroup group = new ElementGroup(diagram);
		group.scaleAll(3);
		group.shiftAll(1);
		assertArrayEquals(new float[] { 0, 0, 2, 0, 2, 2, 0, 2 }, diagram.get(0).getNode().getPoints(), 0f);
		group.pullValues(diagram);
		assertArrayEquals(new float[] { 1, 1, 7, 1, 7, 7, 1, 7 }, diagram.get(0).getNode().getPoints(), 0f);
		group.pushValues(diagramWithSquare("a"));
		assertArrayEquals(new float[] { 0, 0, 2, 0, 2, 2, 0, 2 }, group.get(0).getNode().getPoints(), 0f);
	}

	@Test(expected = RuntimeException.class)
	public void pushingADiagramOfAnotherSizeFails() {
		CommandQueue two = diagramWithSquare("a");
		two.add(two.get(0));
		new ElementGroup(diagramWithSquare("a")).pushValues(two);
	}

	@Test
	public void segmentCurveMapsDistanceAlongItsLength() {
		Matrix shift = new Matrix(new float[] { 1, 0, 5, 0, 1, 0 });
		SegmentCurve curve = new SegmentCurve(null, shift, new CurveSpec(0, 0, 4, new Matrix()));
		assertEquals(0.5f, curve.map(5, 2).distance(new Point2(0, 0)), 0.0001f);
		assertEquals(0.99f, curve.map(5, 40).distance(new Point2(0, 0)), 0.0001f);
	}
}
