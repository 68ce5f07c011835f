/*
 * Wraps another navigator tree object as a link node that forwards tree, details-pane, plugin and
 * observer calls to its target. The target is either given at construction or found later by
 * getLinkedObject. That method first asks the stored PermanentID for its object and otherwise
 * calls the subclass's justInTimeReconstituteLinkedObject, using the saved reconstitution ID name.
 * The link registers itself as a listener on whichever PermanentID it currently holds, and
 * setNavTreeObjectPermanentID keeps that registration in step when the ID changes. When no target
 * can be found the link is broken, and many methods then answer with fixed placeholders such as a
 * name-only column, leaf status or no actions instead of delegating.
 */
package navigator;

import com.ibm.db2.common.icm.api.ICMException;
import com.ibm.db2.tools.common.SpinningGearsStatusInterface;
import com.ibm.db2.tools.common.support.ViewObjectAction;
import com.ibm.db2.tools.common.support.ViewObjectColumnSettings;
import com.ibm.db2.tools.conn.Retryable;

import common.ContainerColumn;
import common.LockObjectInterface;
import common.ObjectAction;
import common.ObjectDataInterface;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class NavTreeObjectLink extends Observable
        implements NavTreeObject, ObjectDataInterface, ReconstitutionIDProvider,
        PermanentIDEventListener, IGenerateSerializableCustomTreeNode,
        IDetailsPanelInfoSupplier, PluginInfoInterface,
        IMayAlreadyContainPluginObjects, LockObjectInterface {

    /**
     * Single name column shown in the details view for a broken link; getColumns and
     * getBrokenLinkColumnSettings both build on it, and getData returns empty text for any column
     * after the first.
     */
    private static ContainerColumn[] brokenLinkDetailColumns = {
        new ContainerColumn(NvTrStringPool.get(NvTrStringPool.NVTR_NAME_3),
        NavObject.class)
    };
    private static int globalCount = 0;
    /**
     * Counter shared by all links: each new instance takes the next value, so the first link
     * created gets 1 and the second gets 2.
     */
    private int instanceCount = ++NavTreeObjectLink.globalCount;
    private NavTreeObject linkedObject;
    private PermanentID linkedObjectPermanentID; // IMPORTANT: Don't assume this will be non-null. Don't compare this with null in lieu of comparing linkedObject to null.
    private String linkedObjectReconstitutionIDName; // Reconstitution ID of the linked object, used when the object itself isn't available
    /**
     * Tree parent is stored on the link itself and never forwarded, so the target's own parent is
     * left untouched.
     */
    private NavTreeObject parent;
	/**
	 * Fallback plugin flag, read and written only while the target is absent or does not implement
	 * IMayAlreadyContainPluginObjects.
	 */
	private boolean bAlreadyContainsPluginObjects = false;

	/* The legality check requires the linked object to implement IHasPermanentID,
	 * so the cast below is OK
	 */
	public NavTreeObjectLink(
		NavTreeObject linkedObject ) {

		checkTypeLegalityOfLinkedObject( linkedObject );
		this.linkedObject = linkedObject;
		// Registers this link on the target's PermanentID so that replacement and rename events
		// reach handlePermanentIDEvent.
		setNavTreeObjectPermanentID(
			( (IHasPermanentID) this.linkedObject ).getPermanentID());
	}
	// Constructor if linked object is unknown at time of construction,
	// but its reconstitution ID is known
	public NavTreeObjectLink(
		String linkedObjectReconstitutionIDName ) {

		// Passes no permanent ID, so the first getLinkedObject call has to go through
		// justInTimeReconstituteLinkedObject.
		this( linkedObjectReconstitutionIDName, null );
	}

	public NavTreeObjectLink(
		String linkedObjectReconstitutionIDName,
		PermanentID linkedObjectPermanentID ) {

		// No target is resolved here; getLinkedObject later tries the PermanentID's object first
		// and falls back to the reconstitution ID name.
		this.linkedObjectReconstitutionIDName = linkedObjectReconstitutionIDName;
		setNavTreeObjectPermanentID( linkedObjectPermanentID );
	}

	private void checkTypeLegalityOfLinkedObject(
		NavTreeObject linkedObject ) {
		// Null means "no linked object", which is also a legal state
		if( linkedObject == null )
			return;

		// Linked objects must provide a permanent ID, object data and a reconstitution ID
		if( !(linkedObject instanceof IHasPermanentID) )
			throw new IllegalArgumentException( "Linked object (class "+linkedObject.getClass().getName()+") must implement 'IHasPermanentID' interface." );

		if( !(linkedObject instanceof ObjectDataInterface) )
			throw new IllegalArgumentException( "Linked object (class "+linkedObject.getClass().getName()+") must implement 'ObjectDataInterface' interface." );

		if( !(linkedObject instanceof ReconstitutionIDProvider) )
			throw new IllegalArgumentException( "Linked object (class "+linkedObject.getClass().getName()+") must implement 'ReconstitutionIDProvider' interface." );
	}

	public PermanentID getLinkedObjectPermanentID() {
		// IMPORTANT: Don't assume this will be non-null. Don't compare this with null in lieu of comparing linkedObject to null.
		return linkedObjectPermanentID;
	}

	public NavTreeObject getLinkedObject() {
		// Resolution runs only while no target is held and a reconstitution ID name exists; a link
		// holding neither stays broken.
		if( linkedObject == null && linkedObjectReconstitutionIDName != null ) {
			// JIT reconstitution: without a permanent ID the object can only be rebuilt
			// from its reconstitution ID
			if( linkedObjectPermanentID == null ) {
				setLinkedObject( justInTimeReconstituteLinkedObject() );
			} else {
				// Otherwise, try to get it from the PermanentID, and if that has no object,
				// reconstitute it from the reconstitution ID
				if( linkedObjectPermanentID.getObject() == null ) {
					// If reconstitution returns null, setLinkedObject also clears the PermanentID,
					// so every later call goes straight to justInTimeReconstituteLinkedObject
					// again.
					setLinkedObject( justInTimeReconstituteLinkedObject() );
				} else {
					// The cast requires the PermanentID's object to be a NavTreeObject;
					// setLinkedObject then runs the legality checks on it.
					setLinkedObject( (NavTreeObject)linkedObjectPermanentID.getObject() );
				}
			}
		}
		return linkedObject;
	}
	/**
	 * Subclasses rebuild the target from linkedObjectReconstitutionIDName; returning null leaves
	 * the link broken.
	 */
	protected abstract NavTreeObject justInTimeReconstituteLinkedObject();

	protected void setLinkedObject(
		NavTreeObject linkedObject ) {

		// The checks run before any state changes, so a rejected object leaves the previous target
		// and listener registration as they were.
		checkTypeLegalityOfLinkedObject( linkedObject );
		if( linkedObject == null ) {
			setNavTreeObjectPermanentID( null );
			this.linkedObject = null;
		} else {
			setNavTreeObjectPermanentID(
				( (IHasPermanentID) linkedObject ).getPermanentID());
			this.linkedObject = linkedObject;
		}
	}

	private void setNavTreeObjectPermanentID(
		PermanentID linkedObjectPermanentID ) {

		// IDs are compared by identity. Setting the same PermanentID again does nothing, so the
		// link is never registered twice on one ID, and a different ID first drops the old
		// registration.
		if( this.linkedObjectPermanentID != linkedObjectPermanentID ) {
			if( this.linkedObjectPermanentID != null ) {
				this.linkedObjectPermanentID.removePermanentIDEventListener( this );
			}

			this.linkedObjectPermanentID = linkedObjectPermanentID;

			if( this.linkedObjectPermanentID != null ) {
				this.linkedObjectPermanentID.addPermanentIDEventListener( this );
			}
		}
	}

	/**
	 * This goes through getLinkedObject, so asking whether a link is broken can itself trigger
	 * reconstitution.
	 */
	public boolean isBrokenLink() {
		return getLinkedObject() == null;
	}

	public void setBrokenLink(
		boolean brokenLink ) {
		// method can only do one thing, set broken link

		if( brokenLink ) {
			// Only the target reference is cleared; the PermanentID and reconstitution ID name
			// stay, so the next getLinkedObject may resolve the target again.
			linkedObject = null;
		}
	}

	public void handlePermanentIDEvent(
		PermanentIDEvent e ) {

		if( e.getType() == PermanentIDEvent.Type.OBJECT_REPLACED ) {
			// A replacement takes the new object from the event's PermanentID directly, without
			// passing through setLinkedObject.
			linkedObject = (NavTreeObject) e.getSource().getObject();
		} else if( e.getType() == PermanentIDEvent.Type.OBJECT_DROPPED ) {
			// Leave linkedObject alone
		} else if( e.getType() == PermanentIDEvent.Type.OBJECT_CORRECTED ) {
			// Do nothing
		} else if( e.getType() == PermanentIDEvent.Type.OBJECT_UNCATALOGED ) {
			// Leave linkedObject alone
		} else if( e.getType() == PermanentIDEvent.Type.OBJECT_RECONSTITUTION_ID_NAME_CHANGED ) {
			// Keeps the stored name current, so a later reconstitution, or getName on a broken
			// link, uses the new ID.
			linkedObjectReconstitutionIDName = e.getNewReconstitutionID();
		}
	}

	public ObjectCollection getChildren(
		NavFilterCriteria prefilterCriteria,
		Retryable retry ) {

		// No broken-link guard here: a null target throws NullPointerException. The same holds for
		// the other delegators below that have no isBrokenLink check (setters, filter criteria,
		// scope, custom bits, data columns); the tree, its popup and the details pane call none of
		// them on a broken link.
		return getLinkedObject().getChildren( prefilterCriteria, retry );
	}

	public ObjectCollection getChildren(
		NavFilterCriteria prefilterCriteria,
		Retryable retry,
		boolean forceReset ) {
		if( isBrokenLink() ) {
			// A broken link reports an empty child collection carrying a new ICMException rather
			// than delegating.
			return new GenericObjectCollection( new Vector(), new ICMException() );
		} else {
			return getLinkedObject().getChildren( prefilterCriteria, retry, forceReset );
		}
	}

	public String getCurrentSpinningStatus() {
		if( isBrokenLink() ) {
			return ( "" );
		}

		return getLinkedObject().getCurrentSpinningStatus();
	}

	public int getCustom() {
		return getLinkedObject().getCustom();
	}

	public String getFullName() {
		if( isBrokenLink() ) {
			// Falls back to getName, which yields the reconstitution ID name or the fixed
			// no-target text.
			return getName();
		}
		return getLinkedObject().getFullName();
	}

	public Icon getIcon() {
		if( isBrokenLink() ) {
			return getIcon( 0 );
		}
		return getLinkedObject().getIcon();
	}

	public Icon getIcon(
		int expandedState ) {

		if( isBrokenLink() ) {
			// The broken-link icon comes from what the link saves as.
			SerializableCustomTreeNode saved = generateSerializableCustomTreeNode();
			// generateSerializableCustomTreeNode is supplied by a subclass; a null result gives no
			// icon.
			return ( saved == null ) ? null : saved.getBrokenLinkIcon();
		}
		return getLinkedObject().getIcon( expandedState );
	}

	public String getName() {
		NavTreeObject linked = getLinkedObject();
		// When resolution fails, the stored reconstitution ID name is shown: a link built from the
		// name "X" that cannot resolve displays "X".
		if( linked == null ) {
			if( linkedObjectReconstitutionIDName != null )
				return linkedObjectReconstitutionIDName;
			else
				return "No linked object in this link";
		} else {
			return linked.getName();
		}
	}

	public NavTreeObject getParentTreeObject() {
		return parent;
	}

	public NavAction[] getPopupActions() {
		if( isBrokenLink() ) {
			// A broken link has no popup entries; getActions reuses this empty array.
			return new NavAction[0];
		}
		return getLinkedObject().getPopupActions();
	}

	public NavFilterCriteria getPrefilterCriteria() {
		return getLinkedObject().getPrefilterCriteria();
	}

	public Object getScope() {
		return getLinkedObject().getScope();
	}

	public boolean isLeaf() {
		if( isBrokenLink() ) {
			// A broken link is reported as a leaf, so it offers no children to expand.
			return true;
		}
		return getLinkedObject().isLeaf();
	}

	public boolean isPrefilterCandidate() {
		if( isBrokenLink() ) {
			return false;
		}
		return getLinkedObject().isPrefilterCandidate();
	}

	public void nodeUnselected() {
		if( isBrokenLink() ) {
			return;
		}

		getLinkedObject().nodeUnselected();
	}

	public void setName(
		String newName ) {

		getLinkedObject().setName( newName );
	}

	public void setParentTreeObject(
		NavTreeObject parent ) {

		this.parent = parent;
	}

	public void setPrefilterCriteria(
		NavFilterCriteria prefilterCriteria ) {

		getLinkedObject().setPrefilterCriteria( prefilterCriteria );
	}

	public void setSpinningGearsStatusInterface(
		SpinningGearsStatusInterface spinningGears ) {

		if( isBrokenLink() ) {
			return;
		}
		getLinkedObject().setSpinningGearsStatusInterface( spinningGears );
	}

	public ObjectAction[] getActions() {
		if( isBrokenLink() ) {
			return getPopupActions();
		}
		// The legality checks applied to every target guarantee that this ObjectDataInterface cast
		// holds.
		return ( (ObjectDataInterface) getLinkedObject() ).getActions();
	}

	public ViewObjectAction[] getActions(
		Object scope ) {

		return ( (ObjectDataInterface) getLinkedObject() ).getActions( scope );
	}

	public void getData(
		Object[] data,
		Object scope ) {

		( (ObjectDataInterface) getLinkedObject() ).getData( data, scope );
	}

	public Object getData(
		int columnIndex,
		Object scope ) {

		if( isBrokenLink() ) {
			if( columnIndex == 0 ) {
				// Column 0 returns the link itself so that the name column, typed NavObject, can
				// render it; any other column is empty text.
				return this;
			}

			return "";
		} else
			return ( (ObjectDataInterface) getLinkedObject() ).getData( columnIndex, scope );
	}

	public boolean isEditable(
		int columnIndex,
		Object scope ) {

		if( isBrokenLink() ) {
			return false;
		}

		return ( (ObjectDataInterface) getLinkedObject() ).isEditable( columnIndex, scope );
	}

	public void setData(
		Object data,
		int columnIndex ) {

		( (ObjectDataInterface) getLinkedObject() ).setData( data, columnIndex );
	}

	public void setData(
		Object data,
		int columnIndex,
		Object scope ) {

		( (ObjectDataInterface) getLinkedObject() ).setData( data, columnIndex, scope );
	}

	public ContainerColumn[] getColumns(
		Object scope ) {
		if( isBrokenLink() ) {
			return brokenLinkDetailColumns;
		}

		return ( (ObjectDataInterface) getLinkedObject() ).getColumns( scope );
	}

	public String[] getColumnNames(
		Object scope ) {
		return ( (ObjectDataInterface) getLinkedObject() ).getColumnNames( scope );
	}

	public ViewObjectColumnSettings[] getColumnSettings(
		Object scope ) {
		if( isBrokenLink() ) {
			return getBrokenLinkColumnSettings();
		}

		return ( (ObjectDataInterface) getLinkedObject() ).getColumnSettings( scope );
	}

	private ViewObjectColumnSettings[] getBrokenLinkColumnSettings() {
		// Builds one settings entry per broken-link column, freshly on each call.
		ViewObjectColumnSettings[] columnSettings =
			new ViewObjectColumnSettings[NavTreeObjectLink.brokenLinkDetailColumns.length];

		for( int loop = 0; loop < NavTreeObjectLink.brokenLinkDetailColumns.length; loop++ ) {
			columnSettings[loop] = NavTreeObjectLink.brokenLinkDetailColumns[loop].getColumnSettings();
		}

		return columnSettings;
	}

	public void addObserver(
		Observer o ) {

		// The observer methods read the field directly, not getLinkedObject, so they never trigger
		// reconstitution. They require the target to extend Observable. With no target, an added
		// observer is not kept and the count reads 0.
		if( linkedObject != null ) {
			( (Observable) linkedObject ).addObserver( o );
		}
	}

	public int countObservers() {
		if( linkedObject != null ) {
			return ( (Observable) linkedObject ).countObservers();
		} else {
			return 0;
		}
	}

	public void deleteObserver(
		Observer o ) {

		if( linkedObject != null ) {
			( (Observable) linkedObject ).deleteObserver( o );
		}
	}

	public void deleteObservers() {
		if( linkedObject != null ) {
			( (Observable) linkedObject ).deleteObservers();
		}
	}

	public boolean hasChanged() {
		if( linkedObject != null ) {
			return ( (Observable) linkedObject ).hasChanged();
		} else {
			return false;
		}
	}

	public void notifyObservers() {
		if( linkedObject != null ) {
			( (Observable) linkedObject ).notifyObservers();
		}
	}

	public void notifyObservers(
		Object arg ) {

		if( linkedObject != null ) {
			( (Observable) linkedObject ).notifyObservers( arg );
		}
	}

	public String getReconstitutionIDName() {
		// Reads the field rather than resolving, so an unresolved link reports its saved name
		// without reconstitution.
		if( linkedObject == null ) {
			return linkedObjectReconstitutionIDName;
		} else {
			return ( (ReconstitutionIDProvider) linkedObject ).getReconstitutionIDName();
		}
	}

	public JDialog showFilterDialog(
		JFrame parent,
		NavFilterCriteria prefilterCriteria ) {
		// No filter dialog is offered for a link.
		return null;
	}

	public DetailsPanelModel getDetailsPanelModel() {
		// A target that supplies no details shows as the link: its icon and name.
		if( linkedObject instanceof IDetailsPanelInfoSupplier )
			return ( (IDetailsPanelInfoSupplier) linkedObject ).getDetailsPanelModel();
		return new DetailsPanelModel( this, getIcon( 0 ), getName() );
	}

	public JComponent getSpecialSubDetailsComponent() {
		// An instanceof test on null is false, so this returns null when there is no target.
		if( linkedObject instanceof IDetailsPanelInfoSupplier )
			return ( (IDetailsPanelInfoSupplier) linkedObject ).getSpecialSubDetailsComponent();
		return null;
	}

	public void handleExitFromDetailsPanel(
		DetailsPanel detailsPanel ) {
		// Do nothing here.
	}

	/* (non-Javadoc)
	 * @see PluginInfoInterface#getPluginObjectType()
	 */
	public int getPluginObjectType() {
		if( linkedObject instanceof PluginInfoInterface ) {
			return ( (PluginInfoInterface) linkedObject ).getPluginObjectType();
		} else {
			// Returns -1 when the target is absent or carries no plugin information.
			return -1;
		}
	}

	/* (non-Javadoc)
	 * @see PluginInfoInterface#getPluginObjectName()
	 */
	public String getPluginObjectName() {
		if( linkedObject instanceof PluginInfoInterface ) {
			return ( (PluginInfoInterface) linkedObject ).getPluginObjectName();
		} else {
			return "";
		}
	}

	/* (non-Javadoc)
	 * @see IMayAlreadyContainPluginObjects#isAlreadyContainsPluginObjects()
	 */
	public boolean isAlreadyContainsPluginObjects() {
		// A flag set while there is no suitable target stays local; once such a target is held,
		// the target's own value is returned instead.
		if( linkedObject instanceof IMayAlreadyContainPluginObjects ) {
			return ( (IMayAlreadyContainPluginObjects) linkedObject ).isAlreadyContainsPluginObjects();
		} else {
			return bAlreadyContainsPluginObjects;
		}
	}

	/* (non-Javadoc)
	 * @see IMayAlreadyContainPluginObjects#setAlreadyContainsPluginObjects(boolean)
	 */
	public void setAlreadyContainsPluginObjects(
		boolean flag ) {

		if( linkedObject instanceof IMayAlreadyContainPluginObjects ) {
			( (IMayAlreadyContainPluginObjects) linkedObject ).setAlreadyContainsPluginObjects( flag );
		} else {
			bAlreadyContainsPluginObjects = flag;
		}
	}

	public Vector getParentsForObject() {
		// No parent list is supplied for a link.
		return null;
	}

	public boolean attemptToLockObject() {
		// Locking a link always reports that the lock was not obtained.
		return false;
	}
}
