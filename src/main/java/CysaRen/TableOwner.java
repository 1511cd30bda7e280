package CysaRen;

/**
 * The Swing view whose table shows its rows through a model that cannot be edited (NonEditableTableModel,
 * ReadOnlyTableModel); the models keep it as their owner and ask nothing of it.
 */
class TableOwner {
}
