// Stand-in for the SMC console framework's VFrame: a window shown centred on another.
package com.sun.management.viper.console.gui;

import java.awt.Component;

import javax.swing.JFrame;

public class VFrame extends JFrame {
    public void showCenter(Component owner) {
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }
}
