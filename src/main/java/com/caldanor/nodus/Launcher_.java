/*
 * Program entry point that passes its command-line arguments unchanged to JarLauncherFrame.main.
 */
package com.caldanor.nodus;

import CysaRen.JarLauncherFrame;

public class Launcher_ {
    public static void main(String[] args) {
    	JarLauncherFrame.main(args);
    }
}
