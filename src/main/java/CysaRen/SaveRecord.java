/*
 * Plain record of an index, a label and three Short values.
 */
package CysaRen;

class SaveRecord {
  int index;
  String label;
  Short xValue;
  Short yValue;
  Short zValue;

  private SaveRecord() {
  }

  SaveRecord(SaveRecord source) {
    this();
  }
}
