/*
 * Positions each child of a container on a fixed grid by scaling the child's Coordinate constraint
 * by the ratio of the container's inner size to the grid size. Constraints are kept in a hashtable
 * keyed by component. addLayoutComponent with a constraint or addToHash fills it, and
 * removeLayoutComponent drops one entry at a time. layoutContainer reads the stored constraints on
 * each layout pass.
 */
package shared.CoordinateLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

public class CoordinateLayout implements LayoutManager2 {

	int horizontalPadding;
	int verticalPadding;
	
	Hashtable coordHash;
	/**
	 * Grid size in coordinate units, copied from the constructor argument so that later changes to
	 * the caller's Dimension have no effect.
	 */
	Dimension maxCoord;

	public CoordinateLayout(Dimension gridSize, int horizontalPadding, int verticalPadding) {
		this.horizontalPadding = horizontalPadding;
		this.verticalPadding = verticalPadding;
		coordHash = new Hashtable();
		maxCoord = new Dimension(gridSize);
	}


	public void addLayoutComponent(String s, Component c) {
		//NOTE: NOT USED!
	}

	public void removeLayoutComponent(Component c) {
		coordHash.remove(c);
	}

	public Dimension preferredLayoutSize(Container p) {
		int x = Integer.MAX_VALUE;
		return new Dimension(x, x);
	}

	public Dimension minimumLayoutSize(Container p) {
		return new Dimension(0, 0);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			int componentCount = parent.getComponentCount();
			if (componentCount == 0)
				return;

			//get the size of the container and its Insets
			Dimension parentSize = parent.getSize();
			Insets pInsets = parent.getInsets();

			//calculate our scaling ratios!
			float horizontalScale = (float)
				(
					(parentSize.width
					- pInsets.right
					- pInsets.left
					+ horizontalPadding)
					/ maxCoord.getWidth()
				);
			float verticalScale = (float)
				(
					(parentSize.height
					- pInsets.top
					- pInsets.bottom
					+ verticalPadding)
					/ maxCoord.getHeight()
				);

			for (int index = 0; index < componentCount; index++) {
				Component child = parent.getComponent(index);
				// Every child needs a Coordinate stored before this pass, since the lookup has no
				// fallback.
				Coordinate currentCoord
					= (Coordinate)(coordHash.get(child));
				child.setBounds(
					pInsets.left
						+ (int) (currentCoord.x1() * horizontalScale),
					pInsets.top
						+ (int) (currentCoord.y1() * verticalScale),
					(int) ((currentCoord.getWidth()) * horizontalScale)
						- horizontalPadding,
					(int) ((currentCoord.getHeight()) * verticalScale)
						- verticalPadding);
			}
		}
	}

	public void addLayoutComponent(Component component, Object constraint) {
		addToHash(component, (Coordinate)constraint);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}

	public Dimension maximumLayoutSize(Container target) {
		int x = Integer.MAX_VALUE;
		return new Dimension(x, x);
	}
	
	public void addToHash(Component component, Coordinate constraint) {
		coordHash.put(component, constraint);
	}
}
