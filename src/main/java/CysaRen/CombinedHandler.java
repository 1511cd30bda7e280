package CysaRen;

public interface CombinedHandler extends BaseHandler, CharSink, IntSetterListener {

}
