/*
 * A Swing window relays text between this process's standard streams and a person. main reads
 * standard input line by line and shows each line as received in a read-only text area. Pressing
 * enter in the field prints the typed text to standard output, prefixed with "start " and ended by
 * a newline, and echoes it there as sent. The reading loop runs on the main thread and sends run
 * on the event thread, and both append to the same text area and scroll it to its end.
 */
package elmenia.em;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class Manager extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the log of traffic in both directions; the 10 by 100 size only sets the preferred size
	 * that pack uses.
	 */
	private final JTextArea output = new JTextArea(10, 100);
	private final JTextField input = new JTextField(100);

	public Manager() {
		super("Camelot Experience Manager");

		output.setLineWrap(true);
		output.setFont(new Font("monospaced", Font.BOLD, 14));
		output.setEditable(false);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(output), BorderLayout.CENTER);

		input.setFont(new Font("monospaced", Font.BOLD, 14));
		final JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel("Type a Camelot command and press enter:"), BorderLayout.NORTH);
		panel.add(input, BorderLayout.CENTER);
		input.addActionListener(this);

		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			// The components above already exist, so they take the new look only when updated.
			SwingUtilities.updateComponentTreeUI(this);
		} catch (final Exception error) {
			// keep the default look and feel
		}

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().add(panel, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		// Asked for after the frame is visible so that typing goes straight into the command
		// field.
		input.requestFocus();
	}

	public static void main(final String[] args) throws IOException {
		final Manager manager = new Manager();
		// The host program writes its messages to standard input, one a line.
		final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		// The loop stops when readLine returns null at end of input; main then returns, but the
		// open frame keeps the program running until it is closed.
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			manager.append(line);
		}
	}

	public void append(final String message) {
		output.append("RECEIVED: " + message + "\n");
		// Putting the caret at the document's end makes the scroll pane follow the newest line.
		output.setCaretPosition(output.getDocument().getLength());
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		// The newline ends the line on standard output; an empty field still sends "start " alone.
		final String command = "start " + input.getText() + "\n";
		System.out.print(command);
		output.append("    SENT: " + command);
		output.setCaretPosition(output.getDocument().getLength());
		input.setText("");
	}

}
