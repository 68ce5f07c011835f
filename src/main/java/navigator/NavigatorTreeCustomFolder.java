/*
 * Holds a user-built navigator folder whose children sit in a single GenericObjectCollection,
 * which getChildren returns whatever filter or reset is asked for. addChild turns objects that
 * have a permanent ID into the model their saved form restores to, records the class of the first
 * child, and registers the folder on the relevant PermanentID. removeChild and removeAllChildren
 * undo that registration. PermanentID events then remove any link child whose target was dropped,
 * uncataloged or corrected, and generateSerializableCustomTreeNode writes out the folder and every
 * child that can save itself.
 */
package navigator;

import com.ibm.db2.common.icm.api.ICMException;
import com.ibm.db2.common.objmodels.dbobjs.udb.LUWOIdentifier;
import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.common.CommonTrace;
import com.ibm.db2.tools.common.SpinningGearsStatusInterface;
import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;
import com.ibm.db2.tools.conn.Retryable;

import common.ContainerColumn;
import common.LockObjectInterface;
import common.MessageDialog;
import common.ObjectAction;
import common.ObjectDataInterface;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class NavigatorTreeCustomFolder extends Observable implements NavTreeObject, ObjectDataInterface, LockObjectInterface, PermanentIDEventListener, IGenerateSerializableCustomTreeNode, IDetailsPanelInfoSupplier {
	/**
	 * Live child list. It is assigned only in the constructor, so every reference handed out by
	 * getChildren stays the same instance and its observers see each later add and remove.
	 */
	private GenericObjectCollection objCollection;
	private LUWOIdentifier name;
	
	public NavigatorTreeCustomFolder(String name) {
		this.name = new LUWOIdentifier(name, 1);
		objCollection = new GenericObjectCollection(new Vector(), new ICMException());
	}
	
	/**
	 * Returns the class name of the child models held by this folder.
	 */
	public String getClassNameOfChildModels() {
		return objCollection.getClassName();
	}
	
	public void setClassNameOfChildModels(String classname) {
		objCollection.setClassname(classname);
	}
	
	public Icon getIcon(int expandedState) {
		CommonTrace ct = null;
		// The trace record is created only when tracing is on; otherwise ct stays null and the
		// exit call is still made with it.
		if (CommonTrace.isTrace()) {
			ct = CommonTrace.create("navigator", "NavigatorTreeCustomFolder", this, "getIcon(int state)", new Object[]{new Integer(expandedState)});
		}
		
		Object o = null;
		// State 1 selects the open folder; 0 and every other value give the closed folder.
		switch (expandedState) {
			case 1:
				o = CommonImageRepository.getScaledIcon(CommonImageRepository.NV_OPEN_FOLDER);				
				break;
			case 0:
				o = CommonImageRepository.getScaledIcon(CommonImageRepository.NV_CLOSED_FOLDER);
				break;
			default:
				o = CommonImageRepository.getScaledIcon(CommonImageRepository.NV_CLOSED_FOLDER);				
				break;
		}
		
		return (Icon)CommonTrace.exit(ct, o);
	}
	
	public void addChildrenObserver(Observer o) {
		// getChildren ignores its arguments, so the nulls are harmless and the observer lands on
		// the folder's one collection.
		getChildren(null,null).addObserver(o);
	}
	
	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry ) {
		// Filter, retry and forceReset have no effect; both overloads return the stored
		// collection.
		return getChildren(prefilterCriteria, retry, true);
	}
	
	public ObjectCollection getChildren(NavFilterCriteria prefilterCriteria, Retryable retry, boolean forceReset ) {
		return objCollection;
	}
	
	/**
	 * Returns a custom tree node that can later be serialized.  The custom tree node in this case will
	 * have folder properties.
	 * 
	 * Children that can generate their own serializable nodes are added as child nodes.
	 */
	public SerializableCustomTreeNode generateSerializableCustomTreeNode() {
		// The folder node is saved with its name and the recorded child class name.
		SerializableCustomTreeNode sctn = new SerializableCustomFolderTreeNode(getName(), null, getClassNameOfChildModels());		
		Iterator it = objCollection.getVectorContents().iterator();
		while(it.hasNext()) {
			Object child = it.next();
			if (child instanceof IGenerateSerializableCustomTreeNode) {
				SerializableCustomTreeNode sctnChild = ((IGenerateSerializableCustomTreeNode)child).generateSerializableCustomTreeNode();
				// Children that produce no saved form are left out, so they are not part of what
				// gets restored.
				if (sctnChild != null) {
					sctn.addChild(sctnChild);
				}
			}
		}
		
		return sctn;
	}
	
	/* (non-Javadoc)
	 * @see PermanentIDEventListener#handlePermanentIDEvent(PermanentIDEvent)
	 * Removes links to dropped, uncataloged or corrected objects
	 */
	public void handlePermanentIDEvent(PermanentIDEvent e) {
		// Both kinds of drop remove the link pointing at the affected object, found by identity of
		// its target.
		if (e.getType() == PermanentIDEvent.Type.OBJECT_DROPPED
			|| e.getType() == PermanentIDEvent.Type.OBJECT_UNCATALOGED) {

			NavTreeObject childContaining = (NavTreeObject) e.getSource().getObject();
			NavTreeObjectLink linkContaining = findLinkChildContaining(childContaining);
			if (linkContaining != null) {
				removeChild(linkContaining);
			}
		} else
			if (e.getType() == PermanentIDEvent.Type.OBJECT_CORRECTED) {

			// Another object takes the place of the one this folder linked to;
			// remove links in this node
			NavTreeObject oldChild = (NavTreeObject) e.getSource().getObject();
			correctWrongChild(oldChild);
		}
	}
	
	private void correctWrongChild(
		NavTreeObject oldChild) {
		NavTreeObjectLink linkContaining = findLinkChildContaining(oldChild);
		if (linkContaining != null) {
			Object [] objectsForMessageBox = new Object[] {oldChild.getName(), getName()};
			// An information dialog is shown before removal; the message NVG_LINK_CORRECTED_REMOVED is built
			// from the old child's name and this folder's name.
			new MessageDialog(null, 16L, "", NvgStringPool.get(NvgStringPool.NVG_LINK_CORRECTED_REMOVED, objectsForMessageBox), null, true, null, CommonImageRepository.MESSAGE_INFO);
			removeChild(linkContaining);
		}
	}
	
	private NavTreeObjectLink findLinkChildContaining(NavTreeObject wrongChild) {
		// Walks the children in order and returns the first link whose target is the same
		// instance; calling getLinkedObject may resolve an unresolved link along the way.
		Iterator childIterator = objCollection.getVectorContents().iterator();
		while (childIterator.hasNext()) {
			Object child = childIterator.next();
			if (child instanceof NavTreeObjectLink) {
				NavTreeObjectLink link = (NavTreeObjectLink) child;
				if (link.getLinkedObject() == wrongChild) {
					return link;
				}
			}
		}
		return null;
	}
	
	public void addChild(NavTreeObject child) {
		addChild(child, true); // always append if just called 
	}
	
	public void addChild(NavTreeObject child, boolean append) {
		// A null child is ignored without changing the collection or the class name.
		if (child == null) {
			return;
		}
		// An object is linked, not held: the folder keeps what its saved form restores to, so it
		// holds the same before and after a restart, and drops of the object reach it as a link.
		if (child instanceof IHasPermanentID && child instanceof IGenerateSerializableCustomTreeNode) {
			SerializableCustomTreeNode saved = ((IGenerateSerializableCustomTreeNode) child).generateSerializableCustomTreeNode();
			if (saved != null)
				child = saved.createCorrespondingModel();
		}
		// The class name is taken from the first child after conversion, so it records the class
		// of the restored model rather than of the object passed in.
		if (objCollection.size() == 0) {
			setClassNameOfChildModels(child.getClass().getName());
		}
		if (append) {
			objCollection.add(child);
		} else {			
			// The non-append path needs the child to implement ObjectDataInterface.
			objCollection.addElement((ObjectDataInterface) child,false);
		}
		
		// Registration follows insertion: an object with a permanent ID is listened to on its own
		// ID, and a link on its target's ID.
		startListeningToPermanentIDEventsFrom(child);
	}
	
	public void removeChild(NavTreeObject child) {
		// Listening stops after removal, so events for this child no longer reach the folder.
		objCollection.remove(child);
		stopListeningToPermanentIDEventsFrom(child);
		// An emptied folder may take children of any class again, as a new one.
		if (objCollection.size() == 0)
			setClassNameOfChildModels(null);
	}
	
	private void startListeningToPermanentIDEventsFrom(
		NavTreeObject o) {
		if (o instanceof IHasPermanentID) {
			PermanentID pid = ((IHasPermanentID) o).getPermanentID();
			if (pid != null) {
				pid.addPermanentIDEventListener(this);
			}
		} else if (o instanceof NavTreeObjectLink) {
			PermanentID pid = ((NavTreeObjectLink) o).getLinkedObjectPermanentID();
			// A link built from a reconstitution name without a PermanentID yields null here and
			// is not registered.
			if (pid != null) {
				pid.addPermanentIDEventListener(this);
			}
		}
	}
	
	private
		void stopListeningToPermanentIDEventsFrom(
			NavTreeObject o) {
		// Uses the same type checks as the start method, so each registration made there is
		// undone.
		if (o instanceof IHasPermanentID) {
			PermanentID pid = ((IHasPermanentID) o).getPermanentID();
			if (pid != null) {
				pid.removePermanentIDEventListener(this);
			}
		} else if (o instanceof NavTreeObjectLink) {
			PermanentID pid = ((NavTreeObjectLink) o).getLinkedObjectPermanentID();
			if (pid != null) {
				pid.removePermanentIDEventListener(this);
			}
		}
	}
	
	public void removeAllChildren() {
		// Every child's registration is removed before the collection is emptied, because the loop
		// needs the contents still present.
		setClassNameOfChildModels(null);
		Vector v = objCollection.getVectorContents();
		for(int i = 0; i < v.size(); i++) {
			stopListeningToPermanentIDEventsFrom((NavTreeObject)v.get(i));
		}
		objCollection.removeAllElements();
	}

	/* (non-Javadoc)
	 * @see NavTreeObject#getCurrentSpinningStatus()
	 */
	public String getCurrentSpinningStatus() {
		return null;
	}

	/* (non-Javadoc)
	 * @see NavTreeObject#isLeaf()
	 */
	public boolean isLeaf() {
		// Never a leaf, so even an empty folder can be expanded.
		return false;
	}

	/* (non-Javadoc)
	 * @see NavTreeObject#getFullName()
	 */
	public String getFullName() {
		return getName();
	}

	/* (non-Javadoc)
	 * @see NavTreeObject#getName()
	 */
	public String getName() {
		return name.getString();
	}

	/* (non-Javadoc)
	 * @see NavTreeObject#setName(String)
	 */
	public void setName(String newName) {
		name.setFrom(newName, 1);
	}

	public Vector getParentsForObject() {
		return new Vector();
	}

	public boolean attemptToLockObject() {
		// Locking always succeeds for a folder.
		return true;
	}

	/* (non-Javadoc)
	 * @see ObjectDataInterface#getActions(Object)
	 */
	public ViewObjectAction[] getActions(Object levels) {
		// Returns an empty action array, while getPopupActions returns null.
		return new NavAction[0];
	}

	/* (non-Javadoc)
	 * @see ObjectDataInterface#getData(int, Object)
	 */
	public Object getData(int index, Object levels) {
		// Every column index returns the folder itself, which the single name column renders.
		return this;
	}
	
	/* (non-Javadoc)
	 * @see ObjectDataInterface#getColumnSettings(Object)
	 */
	public ViewObjectColumnSettings[] getColumnSettings(Object scope) {
		// The columns are rebuilt on each call; the one name column matches getData returning the
		// folder for any index.
		ContainerColumn [] columns = new ContainerColumn[] {
		  new ContainerColumn( NvTrStringPool.get(NvTrStringPool.NVTR_NAME), NavObject.class )		 
		};  
	  
	  ViewObjectColumnSettings[] settings = new ViewObjectColumnSettings[ columns.length ];
	  for ( int loop=0; loop < columns.length; loop++ ) {
		settings[ loop ] = columns[ loop ].getColumnSettings();
	  }

	  return settings;
	}
	
	public NavTreeObject getParentTreeObject()
	{
		return null;
	}
	public void nodeUnselected(){}
	public void setParentTreeObject(NavTreeObject parent){}
	public void setSpinningGearsStatusInterface(SpinningGearsStatusInterface spinningGears){}
	public NavFilterCriteria getPrefilterCriteria(){return null;}
	public Object getScope(){return null;}
	public void setPrefilterCriteria(NavFilterCriteria criteria){}
	public Icon getIcon(){return getIcon(0);}
	public boolean isPrefilterCandidate(){return false;}
	public int getCustom(){return 0;}
	/**
	 * Returns null rather than an empty array, and getActions passes that null on.
	 */
	public NavAction[] getPopupActions() { return null;}
	public ObjectAction[] getActions(){ return getPopupActions();}
	public ContainerColumn[] getColumns(Object ctx){ return null;}
	public void getData(Object[] data, Object ctx){}
	public void setData(Object data, int col){}
	public String[] getColumnNames(Object ctx){ return null;}
	public boolean isEditable(int col, Object ctx){ return false;}
	public void setData(Object data, int col, Object ctx){}	
	public JDialog showFilterDialog(JFrame parent, NavFilterCriteria prefilterCriteria){ return null; }
	/**
	 * The details pane shows the folder's closed icon, since getIcon uses state 0, and its name.
	 */
	public DetailsPanelModel getDetailsPanelModel(){ return new DetailsPanelModel(this,this.getIcon(),this.getName()); }
	public JComponent getSpecialSubDetailsComponent(){ return null; }
	public void handleExitFromDetailsPanel(DetailsPanel detailsPanel){}	
	
}
