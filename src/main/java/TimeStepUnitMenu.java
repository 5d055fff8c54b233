import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * TimeStepUnitMenu class
 *
 * Creates a menu where the user can select a time step unit
 * Time step is displayed in Control Panel
 * 
 */
class TimeStepUnitMenu extends JComboBox implements ItemListener
{
  JLabel simElapseUnit;

	/**
	 * Constructor
	 */
  public TimeStepUnitMenu(JLabel label)
  {
    simElapseUnit = label;  
    addItem("Seconds");
    addItem("Milliseconds");
    addItem("Microseconds");
    addItem("Nanoseconds");
    addItem("Picoseconds");
    addItem("Femtoseconds");
		
    setEditable(false);
		
    // defaults
    setSelectedIndex(2);
    // Index 2 is Microseconds. The label and unit are set by hand because the listener is not
    // attached yet.
    simElapseUnit.setText("Microseconds");
    main.setTimeUnit((float)Math.pow(10, -6));
    // The listener is added last, so building the menu never calls main.setElapsedTime.
    addItemListener(this);
	 
  }

	/**
	 * Sets time unit to a new value when user selects new value.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// Each change fires a DESELECTED event and then a SELECTED one, so this runs twice and
		// ends on the new item.
		String item = (String)e.getItem();

		// These strings must match the addItem texts exactly; an unmatched item leaves the unit
		// unchanged.
		if (item.equals("Seconds"))
			main.setTimeUnit(1f);
		if (item.equals("Milliseconds"))
			main.setTimeUnit((float)Math.pow(10, -3));
		if (item.equals("Microseconds"))
			main.setTimeUnit((float)Math.pow(10, -6));
		if (item.equals("Nanoseconds"))
			main.setTimeUnit((float)Math.pow(10, -9));
		if (item.equals("Picoseconds"))
			main.setTimeUnit((float)Math.pow(10, -12));
		if (item.equals("Femtoseconds"))
			main.setTimeUnit((float)Math.pow(10, -15));
	 
		simElapseUnit.setText(item);

		// Redisplays the elapsed time in the newly chosen unit.
		main.setElapsedTime();	
	}

	/**
	 * Reapplies the time unit of the selected item.
	 */
  public void refresh()
  {
    // Unlike itemStateChanged, this updates neither the label nor the elapsed-time display.
    String item = (String)this.getSelectedItem();
  
    if (item.equals("Seconds"))
      main.setTimeUnit(1f);
    if (item.equals("Milliseconds"))
      main.setTimeUnit((float)Math.pow(10, -3));
    if (item.equals("Microseconds"))
      main.setTimeUnit((float)Math.pow(10, -6));
    if (item.equals("Nanoseconds"))
      main.setTimeUnit((float)Math.pow(10, -9));
    if (item.equals("Picoseconds"))
      main.setTimeUnit((float)Math.pow(10, -12));
    if (item.equals("Femtoseconds"))
      main.setTimeUnit((float)Math.pow(10, -15));
  }
  
}
