package CysaRen;

/**
 * Static switches the code's loops and branches test; 0, their default, lets every loop run to its
 * end and every branch take its normal way.
 */
public class ControlFlags {
    public static int branchFlag, breakLoops, countFlag, earlyExit, loopBreak, loopMode;
}
