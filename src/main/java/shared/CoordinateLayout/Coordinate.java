package shared.CoordinateLayout;

/**
 * The constraint of a CoordinateLayout child: the cells from (x1, y1) up to, but not including,
 * (x2, y2) on the layout's grid.
 */
public class Coordinate {

	int x1, y1, x2, y2;

	public Coordinate(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public int x1() {
		return x1;
	}

	public int y1() {
		return y1;
	}

	public int getWidth() {
		return x2 - x1;
	}

	public int getHeight() {
		return y2 - y1;
	}
}
