/*
 * Adapts ObjectAction to navigator objects, keeping the focused object, the selected objects and
 * an owner window for the action. Whether an invocation comes through actionPerformedInContext, a
 * plain ActionEvent or a direct call, it ends in one of three actionPerformed overloads, chosen by
 * whether the owner is a JFrame, a CommonDialog or neither. Those overloads call each other, and a
 * separate boolean guard for each turns a repeated entry into a no-op, so without an override the
 * chain ends once every guard is set. The guards are plain fields, so they only protect calls made
 * one after another, such as those on the event thread.
 */
package navigator;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.support.ViewObjectInterface;

import common.ObjectAction;
import common.ObjectActionContext;
import common.ObjectDataInterface;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class NavAction extends ObjectAction 
{
   /* Re-entrance guards for the actionPerformed overloads */
   protected boolean aPActionEventNavObjectNavObjects = false;
   protected boolean aPActionEventNavObjectNavObjectsJFrame = false;
   protected boolean aPActionEventNavObjectNavObjectsCommonDialog = false;

   /**
    * Set by setFrame and by the plain ActionEvent handler when the owner is a JFrame; getFrame
    * reads the owner window, not this field.
    */
   protected JFrame frame = null;
         
   public NavAction()
   {
      super();
   }

   public NavAction(String name, int mnemonic)
   {
      super(name, mnemonic);
   }

   public NavAction(String name)
   {
      super(name, 0);
   }

   /**
    * The cast requires the NavObject to also be a ViewObjectInterface.
    */
   public NavAction(String name, NavObject selected)
   {
      super(name, 0);
      setFocusedObject((ViewObjectInterface)selected);
   }

   public NavAction(String name, ObjectDataInterface[] selected)
   {
      super(name, 0);
      setObjects(selected);
   }

   public String getMenuEntry()
   {
      return getName();
   }

   public void setIcon(ImageIcon i)
   {
      setSmallIcon(i);
   }

   public ImageIcon getIcon()
   {
      return (ImageIcon)getSmallIcon();
   }

   public void setFrame(JFrame frame)
   {
      this.frame = frame;
      setOwnerWindow(frame);
   }

   public JFrame getFrame()
   {
      return (JFrame)getOwnerWindow();
   }

   public void setSelectedObject(NavObject selected) 
   { 
      // A NavObject that is not a ViewObjectInterface is stored under the "FocusedObject" key,
      // which getFocusedNavObject reads.
      if ( selected instanceof ViewObjectInterface )
         setFocusedObject((ViewObjectInterface)selected); 
      else
         putValue("FocusedObject", selected);

      // The selection is only set when none exists. For an object that is not a
      // ViewObjectInterface, it becomes a one-element array whose element is null.
      if (null == getSelectedObjects() || 0 == this.getSelectedObjects().length )
      {
         ViewObjectInterface objs[] = new ViewObjectInterface[1];
         if ( selected instanceof ViewObjectInterface )
            objs[0] = (ViewObjectInterface)selected;
         setSelectedObjects(objs);
      }
   }

   protected void setObjects(ObjectDataInterface[] selected)
   {
	  // The array's runtime type must be a ViewObjectInterface array, and it must not be empty,
	  // since its first element becomes the focused object.
	  setSelectedObjects((ViewObjectInterface[])selected);
      setFocusedObject(selected[0]);
   }

   public void setSelectedObjects(ObjectDataInterface[] selected)
   {
      setSelectedObjects( (ViewObjectInterface[])selected );
      setFocusedObject(selected[0]);
   }

   public NavObject getObject() 
   { 
      return (NavObject)getFocusedObject();
   }

   /**
    * Returns null when no selection is set; otherwise each selected object is cast to NavObject.
    */
   public NavObject[] getObjects()
   {
      ViewObjectInterface[] objects = getSelectedObjects();
      NavObject[] ret = null;
      
      if( null != objects )
      {
         ret = new NavObject[objects.length];
         for( int i = 0; i < objects.length; i++ )
            ret[i] = (NavObject)objects[i];
      }

      return ret;
   }

   public void actionPerformedInContext(ObjectActionContext context)
   {
      ObjectDataInterface[] selectedObjects = context.getSelectedObjects();

      // Every selected object in the context must be a NavObject.
      NavObject[] objs = new NavObject[selectedObjects.length];

      for (int i = 0; i < selectedObjects.length; ++i)
         objs[i] = (NavObject)selectedObjects[i];

      Component invoker = context.getComponent();
      // The invoking component picks the overload. A frame becomes the owner window, a dialog
      // makes its parent frame the owner, and anything else leaves the owner as it was.
      if(invoker instanceof JFrame) {
         this.setOwnerWindow( (Window)invoker );
         actionPerformed(context.getEvent(), 
                         (NavObject)context.getTarget(), 
                         objs,
                         (JFrame)invoker);
      } else if(invoker instanceof CommonDialog) {
         this.setOwnerWindow(((CommonDialog)invoker).getParentFrame());
         actionPerformed(context.getEvent(), 
                         (NavObject)context.getTarget(), 
                         objs,
                         (CommonDialog)invoker);
      } else {
         actionPerformed(context.getEvent(), 
                         (NavObject)context.getTarget(), 
                         objs);
      }
   }

   public void actionPerformed(ActionEvent e, NavObject cur, NavObject[] many)
   {
      // The frame and dialog overloads call back here. The flag makes that inner call a no-op
      // instead of endless recursion; it is cleared even when the action throws.
      if( ! aPActionEventNavObjectNavObjects )
      {
         aPActionEventNavObjectNavObjects = true;
         try
         {
            // The owner window picks which overload runs; with no usable owner, both the frame and
            // the dialog overloads run with a null argument.
            Window ownerWindow = getOwnerWindow(); 
            if( ownerWindow instanceof JFrame )
            {
               actionPerformed(e, cur, many, (JFrame)getOwnerWindow());
            }
            else if( ownerWindow instanceof CommonDialog )
            {
               actionPerformed(e, cur, many, (CommonDialog)getOwnerWindow());
            }
            else 
            {
               actionPerformed(e, cur, many, (JFrame)null);
               actionPerformed(e, cur, many, (CommonDialog)null);
            }
         }
         finally
         {
            aPActionEventNavObjectNavObjects = false;
         }
      }
   }

   /**
    * This overload calls back into the three-argument form; its own guard stops a second entry
    * while the first is still running.
    */
   public void actionPerformed(ActionEvent e, NavObject cur, NavObject[] many, JFrame frame)
   {
      if( ! aPActionEventNavObjectNavObjectsJFrame )
      {
         aPActionEventNavObjectNavObjectsJFrame = true;
         try
         {
            actionPerformed( e, cur, many );
         }
         finally
         {
            aPActionEventNavObjectNavObjectsJFrame = false;
         }
      }
   }

   public void actionPerformed(ActionEvent e, NavObject cur, NavObject[] many, CommonDialog dialog)
   {
      if( ! aPActionEventNavObjectNavObjectsCommonDialog )
      {
         aPActionEventNavObjectNavObjectsCommonDialog = true;
         try
         {
            // A dialog is replaced by its parent frame, so the frame overload also handles actions
            // started from dialogs.
            if( null != dialog )
            {
               actionPerformed(e, cur, many, dialog.getParentFrame());
            }
            else
               actionPerformed(e, cur, many);
         }
         finally
         {
            aPActionEventNavObjectNavObjectsCommonDialog = false;
         }
      }
   }

   private NavObject getFocusedNavObject()
   {
      // Reads the value stored under "FocusedObject"; it must be a NavObject or null.
      return (NavObject)getValue("FocusedObject");
   }

   public void actionPerformed(final ActionEvent event) {
      // The work is deferred to the Swing event thread. The owner window, focused object and
      // selection are read when the Runnable runs, not when the event arrives.
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            Window ownerWindow = getOwnerWindow();
            if (ownerWindow instanceof JFrame) {
               NavAction.this.frame = (JFrame)ownerWindow;
               actionPerformed(event, getFocusedNavObject(), getObjects(), (JFrame)getOwnerWindow());
            } else if (ownerWindow instanceof CommonDialog) {
               actionPerformed(event, getFocusedNavObject(), getObjects(), (CommonDialog)getOwnerWindow());
            } else {
               actionPerformed(event, getFocusedNavObject(), getObjects());
            }
         }
      });
   }

  /**
   * Reports the same state as isEnabled.
   */
  public boolean isActive( ) {
    return isEnabled();
  }

}
