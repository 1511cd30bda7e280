/*
 * Callable that returns the text form of DataRecord.getValue for its owner, worked out at each
 * call.
 */
package CysaRen;

import java.util.concurrent.Callable;

class SafeStringTask implements Callable {
  final DataRecord owner;

  SafeStringTask(DataRecord owner) {
    this.owner = owner;
  }

  public String computeValue() {
    return String.valueOf(DataRecord.getValue(this.owner));
  }

  @Override
  public Object call() {
    return this.computeValue();
  }
}
