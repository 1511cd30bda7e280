/*
 * A modal dialog that shows a read-only message above a labelled value editor, with two buttons
 * below. The content pane is a three-row GridBagLayout: a white message panel with a bottom rule
 * spanning two columns, the name label plus value component, and a right-anchored button row. Each
 * button's listener receives this dialog. What they do to confirmed or visibility happens in
 * DialogCloseListener and HideWindowListener.
 */
package CysaRen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

class ValueEditDialog extends JDialog
{
    /**
     * Starts false, and nothing in this class sets it to true.
     */
    public boolean confirmed = false;
    
    private static final String[] labels = { decode(""), decode("") };
    
    public ValueEditDialog(JComponent valueComp, String name, String message)
    {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new GridBagLayout());
        // Being modal, showing the dialog blocks the caller until it closes.
        setModal(true);
        
        // The cast assumes the spinner's editor is a JSpinner.DefaultEditor, otherwise it throws
        // ClassCastException. Four columns keep the text field narrow.
        if (valueComp instanceof JSpinner)
        {
            ((JSpinner.DefaultEditor) ((JSpinner) valueComp).getEditor()).getTextField().setColumns(4);
        }
        
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        // Row 0, two columns wide, with horizontal weight 1 so the message panel stretches to the
        // dialog width.
        getContentPane().add(panel, new GridBagConstraints
        (
            0, 0,
            2, 1,
            1d, 0d,
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0),
            0, 0
        ));
        panel.setBackground(Color.white);
        // A one-pixel black line on the bottom edge only separates the message from the value row.
        panel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.black));
        
        JTextArea msgArea = new JTextArea(message);
        panel.add(msgArea, new GridBagConstraints
                (
                        0,  0,
                        1,  1,
                        1d, 0d,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(5, 5, 5, 5),
                        0, 0
                        ));
        // Word wrapping, no border and no editing make the text area read like a multi-line label.
        msgArea.setWrapStyleWord(true);
        msgArea.setLineWrap(true);
        msgArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        msgArea.setEditable(false);
        
        JPanel valuePanel = new JPanel();
        // Vertical weight 1 gives this row all spare height, while NONE keeps its contents at
        // preferred size and centred.
        getContentPane().add(valuePanel, new GridBagConstraints
        (
            0, 1,
            1, 1,
            1d, 1d,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets(5, 5, 0, 5),
            0, 0
        ));
        // Concatenating with an empty string turns a null name into the text null instead of
        // passing null to JLabel.
        valuePanel.add(new JLabel(name + ""));
        valuePanel.add(valueComp);
        
        JPanel buttonsPanel = new JPanel();
        // Anchored EAST with zero weights, so the buttons stay at their natural size on the right.
        getContentPane().add(buttonsPanel, new GridBagConstraints
        (
            0, 2,
            2, 1,
            0d, 0d,
            GridBagConstraints.EAST,
            GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0),
            0, 0
        ));
        
        JButton ok = new JButton(labels[0]);
        buttonsPanel.add(ok);
        // The first button closes through DialogCloseListener, while the second uses
        // HideWindowListener.
        ok.addActionListener(new DialogCloseListener(this));
        
        JButton cancel = new JButton(labels[1]);
        buttonsPanel.add(cancel);
        cancel.addActionListener(new HideWindowListener(this));
        
        // The size is fixed rather than packed, so long messages wrap within the 320-pixel width.
        setSize(new Dimension(320, 175));
    }
    
    // strings are stored XOR-masked with a repeating five-value key
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 5)
            {
                case 0: mask = 16; break;
                case 1: mask = 88; break;
                case 2: mask = 65; break;
                case 3: mask = 126; break;
                default: mask = 34; break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
