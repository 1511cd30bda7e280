/*
 * Mutable tagged holder of two public int values, both set by the constructor.
 */
package CysaRen;

public class IntPair implements Tagged {
        public int firstValue;
        public int secondValue;

        public IntPair(int first, int second) {
            firstValue = first;
            secondValue = second;
        }
    }
