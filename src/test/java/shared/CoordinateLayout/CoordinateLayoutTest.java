/*
 * Checks that CoordinateLayout turns grid coordinates on a 4 by 2 grid with 10 pixels of padding
 * into pixel bounds.
 */
package shared.CoordinateLayout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class CoordinateLayoutTest {

	@Test
	void cellsTileTheContainerAsInTheWorkedExample() {
		// width 410, no insets, padding 10, grid width 4: a scale of 105
		JPanel panel = new JPanel(new CoordinateLayout(new Dimension(4, 2), 10, 10));
		panel.setSize(410, 210);
		JLabel first = new JLabel();
		JLabel rest = new JLabel();
		panel.add(first, new Coordinate(0, 0, 1, 1));
		panel.add(rest, new Coordinate(1, 1, 4, 2));
		// doLayout runs the layout manager directly, so no window has to be shown before the
		// bounds are read.
		panel.doLayout();

		assertEquals(new Rectangle(0, 0, 95, 100), first.getBounds());
		// Vertically the scale is (210 + 10) / 2 = 110, so the second label starts at 110 and is
		// 110 - 10 = 100 high.
		assertEquals(new Rectangle(105, 110, 305, 100), rest.getBounds());
	}
}
