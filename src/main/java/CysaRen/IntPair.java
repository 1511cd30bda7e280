package CysaRen;

public class IntPair implements Tagged {
        public int firstValue;
        public int secondValue;

        public IntPair(int p1, int p2) {
            firstValue = p1;
            secondValue = p2;
        }
    }
