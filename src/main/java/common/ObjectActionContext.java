package common;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * What an ObjectAction runs against: the event that started it, the target object, the selected
 * objects and the component it was invoked from.
 */
public class ObjectActionContext
{
	protected ActionEvent event;
	protected ObjectDataInterface target;
	protected ObjectDataInterface[] selected;
	protected Component component;

	/**
	 * @param event the event that started the action
	 * @param target the object the action is for
	 * @param selected the selected objects
	 * @param component the invoking component (a frame or dialog)
	 */
	public ObjectActionContext(ActionEvent event, ObjectDataInterface target,
	                           ObjectDataInterface[] selected, Component component)
	{
		// The values are kept as given; the selected array is not copied, so later changes to it
		// show through.
		this.event = event;
		this.target = target;
		this.selected = selected;
		this.component = component;
	}

	public ActionEvent getEvent()
	{
		return event;
	}

	/**
	 * Typed as Object; callers test it with instanceof before using it.
	 */
	public Object getTarget()
	{
		return target;
	}

	public ObjectDataInterface[] getSelectedObjects()
	{
		return selected;
	}

	public Component getComponent()
	{
		return component;
	}
}
