/**
 * A point of the Graph: a distance x and the force y at it.
 */
class PointF
{
  float x;
  float y;

  PointF(float x,float y)
  {
    this.x = x;
    this.y = y;
  }

  float getX()
  {
    return x;
  }

  float getY()
  {
    return y;
  }

  void setY(float y)
  {
    this.y = y;
  }
}
