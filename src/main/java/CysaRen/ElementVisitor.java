package CysaRen;

/** Told of each enchantment of a stack, with its level. */
interface ElementVisitor {
    void visit(BaseUnit unit, int level);
}
