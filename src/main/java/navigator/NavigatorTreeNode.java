package navigator;

import com.ibm.db2.tools.conn.CommonContext;
import com.ibm.db2.tools.conn.Context;
import com.ibm.db2.tools.conn.Retryable;

import common.ContainerColumn;
import common.ObjectDataInterface;

import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * NavigatorTreeNode is an abstract class describing a tree node in the navigator tree.
 */
public abstract class NavigatorTreeNode implements Observer, PermanentIDEventListener {

	// =============================================================================================
	// instance member variables
	// =============================================================================================
	
	/**
	 * Every node gets assigned a number, for easy debugging (to determine which node instance is which).
	 * This is the count AFTER the current instance has been counted.
	 * 
	 */
	private static int globalInstanceCount = 0;
	/**
	 * Numbers start at 1 and increase with each construction; the static counter is not
	 * synchronized, so nodes built on different threads may share a number.
	 */
	private int myInstanceCount = ++globalInstanceCount;

	
	/**
	 * Property name for the populate-done listeners; listeners added through
	 * addPopulateDoneListener only hear changes fired under this name.
	 */
	protected static final String POPULATE_DONE	= "populateDone"; 
	private boolean bIsHotDropNode = false;

	protected NavigatorTreeNode parent = null;
	protected boolean isPopulating = false; 		// true if in the process of populating tree
	protected Vector treeNodes = null;
	protected ObjectCollection objects = null;
	protected NavigatorTreeModel treeModel = null;

	private NavTreeObject model = null;
	private PermanentID modelPermanentID = null;
	private NavTreeObject viewInfoProvider = null;

	protected SwingPropertyChangeSupport propertySupport =  null;
	private String cachedName = "not set yet";

	/**
	 * Serialized state this node was reconstituted from.
	 * 
	 * A value of 'null' indicates that the node was not reconstituted.
	 */
	private SerializableCustomTreeNode cachedSerializedCustomTreeNode;




	public boolean isHotDropNode() { return bIsHotDropNode; }
	/**
	 * Marks this node as the target a dragged node would be dropped on; the renderer frames it.
	 */
	public void setHotDropNode(boolean hotDropNode) { bIsHotDropNode = hotDropNode; }
	
	
	// =============================================================================================
	// instance methods
	// =============================================================================================

	public abstract boolean populate(Retryable retryableNode);
	public abstract boolean isPopulated();
	public abstract void flushCache();
	public abstract ObjectCollection getObjects(Retryable retryableNode);
	public abstract Vector getPopupActions();

	 
	/**
	 * Returns true while this node is being populated.
	 */	
	public boolean isBeingPopulated() { return isPopulating; }
	public boolean canPopulate() { return true; }

	public void setTreeModel(NavigatorTreeModel model) 
	{ 
		treeModel = model; 
	}
	
	public NavigatorTreeModel getTreeModel()
	{ 
		return treeModel; 
	}

	protected void setCachedSerializedCustomTreeNode(SerializableCustomTreeNode cachedSerializedCustomTreeNode)
	{
		this.cachedSerializedCustomTreeNode = cachedSerializedCustomTreeNode;
	}

	protected SerializableCustomTreeNode getCachedSerializedCustomTreeNode()
	{
		return cachedSerializedCustomTreeNode;
	}
	
	
	/**
	 * Returns the objects shown in the details view; by default the node's objects.
	 */
	public ObjectCollection getObjectsForDetailsView(Retryable retryableNode) { return getObjects(retryableNode); }
	protected String getInfoAreaText() { return null; }


	public void setViewInfoProvider(DefaultModelToNavigatorTreeNodeViewAdapter viewInfoProvider) 
	{
		this.viewInfoProvider = viewInfoProvider; 
	}
	
	
	/**
	 * An adapter provider is re-pointed at the current model on every call, so it never reports on
	 * a model replaced since it was set.
	 */
	public final NavTreeObject getViewInfoProvider() 
	{
		NavTreeObject result = null;
		if (viewInfoProvider != null)
		{
			if (viewInfoProvider instanceof DefaultModelToNavigatorTreeNodeViewAdapter)
			{
				((DefaultModelToNavigatorTreeNodeViewAdapter) viewInfoProvider).setNavTreeObject(getModel());
			}
			result = viewInfoProvider;
		}
		else
		{
			result = getModel();
		}
		return result;
	}	

	

	/**
	 * Return the 'model' of this node for popup menu purposes.
	 * By default this is the same thing as 'getModel()'.
	 */
	public NavTreeObject getObjectForPopupActions() { return getModel(); }


	/**
	 * A reconstituted node gets its model lazily on first access: from the permanent ID when that
	 * still resolves to an object, otherwise rebuilt from the serialized state.
	 */
	public NavTreeObject getModel() { 
		//If the model of this node is null while the cached serialized node is set,
		//the node has been reconstituted but not yet associated with its model.
		//-- see also -- hasSerializedModelBeenReconstituted()
		if(  model == null && cachedSerializedCustomTreeNode != null )  {
			if( modelPermanentID == null )
				justInTimeCreateModel();
			else if( modelPermanentID.getObject() == null )
				justInTimeCreateModel();
			else 
				setModel( (NavTreeObject) modelPermanentID.getObject() );
		}
		// Once the model is set, later calls return it directly without touching the cache or
		// permanent ID.
		return model;
	}
	
	/**
	 * Creates the model on the fly (just in time creation) from its cached,
	 * serialized self, passing along the NavigatorTreeModel.
	 */
	private void justInTimeCreateModel()
	{
		setModel( cachedSerializedCustomTreeNode.justInTimeCreateModel(getTreeModel()) );
	}

	/**
	 * The permanent ID is switched before the model is stored, so this node listens to the ID of
	 * the model it holds; a model without an ID clears the listener.
	 */
	public void setModel( NavTreeObject model ) 
	{
		if( model instanceof IHasPermanentID )
		{
			IHasPermanentID permanentIDEnabled = (IHasPermanentID) model;
			setModelPermanentID( permanentIDEnabled.getPermanentID() );
		}
		else
		{
			setModelPermanentID( null );
		}
		this.model = model;
	}
	
	


	/**
	 * Identity comparison avoids removing and re-adding the same listener; the old ID is
	 * unsubscribed before the new one is subscribed, so a node listens to at most one ID.
	 */
	protected void setModelPermanentID(PermanentID permId) {
		if( modelPermanentID != permId ) {
			if( modelPermanentID != null ) {
    			modelPermanentID.removePermanentIDEventListener(this);
    		}
			modelPermanentID = permId;
    		if( modelPermanentID != null ) {
    			modelPermanentID.addPermanentIDEventListener(this);
    		}
    	}
	}
	
	
	protected void removePermanentIDEventListener() {
		if( modelPermanentID != null ) {
			modelPermanentID.removePermanentIDEventListener(this);
		}
	}
	
	/**
	 * Old children stop listening to their permanent IDs before the list is replaced, so dropped
	 * nodes receive no further events.
	 */
	protected void setTreeNodes(Vector theTreeNodes) { 
		if( treeNodes != null  ) {
			for( NavigatorTreeNode navigatorTreeNode : (Vector<NavigatorTreeNode>) treeNodes )
				 navigatorTreeNode.removePermanentIDEventListener();
		}
		treeNodes=theTreeNodes; 
	}	
	
	

	protected String getDebugClassAndObjectName() {
		return "NavigatorTreeNode" + getDebugObjectName();
	}

	protected String getDebugObjectName()
	{
		return "[ " + this.toString() + ", node instance number = " + myInstanceCount + " ]";
	}

	/**
	 * Calls getModel, so on a reconstituted node this can create the model, and it throws if the
	 * model is still null.
	 */
	protected String getDebugNodeInfo()
	{
		return getDebugObjectName() 
			+ " [node class = " + this.getClass().getName() + "]"
			+ ", [model class = " + getModel().getClass().getName() + ", model hashcode = " + getModel().hashCode() + "]"  
			+ ", [_modelPermanentID = " + getModelPermanentIDAsString()  + "]";
	}
	
	
	protected boolean isReconstitutedNode()
	{
		boolean result = false;
		if( cachedSerializedCustomTreeNode != null )
			result = true;
		return result;
	}
	
	public boolean hasSerializedModelBeenReconstituted()
	{
		boolean cachedItemIsNotNull = cachedSerializedCustomTreeNode != null;
		boolean modelHasBeenAttached = model != null;
		
		if( cachedItemIsNotNull && modelHasBeenAttached ) return true;
		return false; 
	}

	/**
	 * Returns null when the class name cannot be loaded; any exception is swallowed.
	 */
	private Class getCachedClassOfModel()
	{
		Class cachedClassOfModel = null;
		try
		{
			cachedClassOfModel = Class.forName( cachedSerializedCustomTreeNode.getModelClassName() );
		}
		catch(Exception e ) { } 
		return cachedClassOfModel;
	}

	/**
	 * Prefers the cached class name while the model has not been attached, so asking for the class
	 * does not force model creation.
	 */
	private final Class getClassOfModel_ByCacheFirst()
	{
		Class result = null;
		NavTreeObject aModel = null;
		if( isReconstitutedNode() && !hasSerializedModelBeenReconstituted() )
			result = getCachedClassOfModel();
		else if( (aModel = getModel()) == null )
			return null;
		else
			result = aModel.getClass();
		return result;
	}



	/**
	 * Generic method to get a string value: from the cache while the model has not been
	 * reconstituted yet, otherwise from the model.
	 */
	protected final String getSomeStringValue_byCacheFirst(IPointerToFunctionThatReturnsAString cachedAccessor,
			IPointerToFunctionThatReturnsAString modelAccessor)
	{
		String result = null;
		
		if( isReconstitutedNode() && !hasSerializedModelBeenReconstituted() )
			result = cachedAccessor.getString();
		else if( getModel() == null )
			return null;
		else 
			result = modelAccessor.getString();

		return result;
	}

	/**
	 * Saved state only! Cannot return a dynamic or current property..
	 * 
	 * @return the modelReconstitutionIdentifier accurate as of the last save
	 * operation on the node.
	 */
	private String getCachedModelReconstitutionIdentifier()
	{
		return cachedSerializedCustomTreeNode.getModelReconstitutionID();
	}

	/**
	 * Live state only! Cannot return a cached property.
	 * 
	 */
	private String getModelReconstitutionIdentifier()
	{
		String result = null;
		NavTreeObject aModel = getModel();
		if( aModel instanceof ReconstitutionIDProvider )
			result = ( (ReconstitutionIDProvider) aModel ).getReconstitutionIDName();
		else
			throw new IllegalStateException( "model object [" + aModel
				+ "] does not implement 'ReconstitutionIDProvider'" );
		return result;
	}


	protected final String getModelReconstitutionIdentifier_ByCacheFirst()
	{
		return getSomeStringValue_byCacheFirst( new IPointerToFunctionThatReturnsAString() {
			public String getString() { return getCachedModelReconstitutionIdentifier(); }},
					new IPointerToFunctionThatReturnsAString() {
				public String getString() { return getModelReconstitutionIdentifier(); }});
	}


	/**
	 * Act upon different PermanentID events.
	 */
	public void handlePermanentIDEvent(PermanentIDEvent event)
	{
		// Model replacement is applied on the Swing event thread; the cache is flushed only when
		// the resolved object differs from the current model.
		if( event.getType() == PermanentIDEvent.Type.OBJECT_REPLACED ) {
			final PermanentID permanentID = event.getSource();
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					NavTreeObject newModel = (NavTreeObject) permanentID.getObject();
					if (newModel != model)
						flushCache();
					setModel(newModel);
				}
			});
		}	
		else if( event.getType() == PermanentIDEvent.Type.OBJECT_RECONSTITUTION_ID_NAME_CHANGED )
		{
			// Only a repaint of this node's path is needed; the model itself is unchanged.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					getTreeModel().fireTreeNodesChanged( getTreeModel().getTree(), getTreeModel().getPathToRoot(NavigatorTreeNode.this,0), null, null );
				}
			});
		}
		else if( ( event.getType() == PermanentIDEvent.Type.OBJECT_UNCATALOGED ) 
					|| ( event.getType() == PermanentIDEvent.Type.OBJECT_DROPPED ) ) {
			// Assumes a parent exists; a root node receiving a drop or uncatalog event would throw
			// here.
			NavigatorTreeNode parent = getParent();
			parent.removeNode(this); // removeNode will call update on treeModel so
						// no need to update here
			return;
		} 
		else if( event.getType() == PermanentIDEvent.Type.OBJECT_CORRECTED )
		{
			handleCorrectionOfModel();
		}
	}


	
	protected void handleCorrectionOfModel() { }

	public String getModelPermanentIDAsString()
	{
		if( modelPermanentID != null )
			return modelPermanentID.toString();
		else
			return "<null>";
		
	}	

	/**
	 * For debugging.
	 */
	public String getPathAsString()
	{
		Object[] pathElements = treeModel.getPathToRoot( this, 0 );
		int pathLength = pathElements.length;
		StringBuffer result = new StringBuffer();
		
		result.append("[");
		for( int i = 0; i < pathLength; ++i )
		{
			if( i > 0 )
				result.append(", ");
			
			NavigatorTreeNode anElement = (NavigatorTreeNode) pathElements[i];
			result.append( anElement.cachedName );
		}
		result.append("]");
		
		return result.toString();
		
	}

	/**
	 * Use for debugging only.
	 */
	public String childNodesToString()
	{
		StringBuffer result = new StringBuffer();
		if( treeNodes == null )
		{
			result.append("null");
		}
		else 
		{
			result.append("[");
			int sizeTreeNodes = treeNodes.size();
			for( int i = 0; i < sizeTreeNodes; ++i )
			{
				result.append( treeNodes.get(i) );
				if( i < (sizeTreeNodes -1) )
					result.append(", ");
			}
			result.append("]");
		}
		return result.toString();
	}

	/* Access to the child nodes */
	public int getChildCount() { return (treeNodes != null) ? treeNodes.size() : 0; }
	public Object getChild(int i) { return treeNodes.elementAt(i); }
	public int getIndexOfChild(Object child) { return treeNodes.indexOf(child); }
	public Iterator getChildIterator()
	{
		if( treeNodes == null )
		{
			// An empty iterator is returned so callers need not test for a null child list.
			return new Iterator()
			{
				public boolean hasNext() { return false; }
				public Object next() { return null; }
				public void remove() { throw new UnsupportedOperationException(); }
			};
		}
		else	
			return treeNodes.iterator();
	}
	
	
	public NavigatorTreeNode getParent() { return parent; }
	/**
	 * A tree modifier on the model takes precedence over the view info provider.
	 */
	public boolean isLeaf()
	{
	    if( null!=treeModel && treeModel.getTreeModifier()!=null )
	          return treeModel.getTreeModifier().isLeaf( getModel() );
	    // The view info provider falls back to the model, so this throws if both are null.
	    return getViewInfoProvider().isLeaf();
	}
	protected ObjectCollection filterChildren(ObjectCollection newChildren)
	{
	    if( null!=treeModel && treeModel.getTreeModifier()!=null ) 
	        return treeModel.getTreeModifier().filterChildren(getModel(), newChildren);
	    return newChildren;
	};

	// methods to help maintain this nodes list of child nodes
	public void addNode(NavigatorTreeNode child)
	{
		if (treeNodes == null ) {
			treeNodes = new Vector();
		}
		treeNodes.addElement(child);
		// The child is not detached from any previous parent.
		child.parent = this;
	}

	public void removeNode(NavigatorTreeNode child)
	{
		if (treeNodes != null) {
			treeNodes.removeElement(child);
			// The removed child stops listening so later events cannot try to remove it again.
			child.stopListeningToPermanentID();
			if( objects!=null ) {
				// make sure child is also removed from object collection
				objects.remove(child.getModel());
			}
			// Assumes a tree model is set whenever the child list exists.
			treeModel.update(this, null);
		}
	}
	
	private void stopListeningToPermanentID() {
		if( modelPermanentID != null ) {
	        modelPermanentID.removePermanentIDEventListener(this);
		}
	}
	
	// methods supporting the populating of this node
	/**
	 * Use this method to add a property-change listener for this node. The event will only be fired when this
	 * node has completed its population.
	 */
	public synchronized void addPopulateDoneListener(PropertyChangeListener pcl)
	{
		if( propertySupport == null ) {
			propertySupport = new SwingPropertyChangeSupport(this);
		}
		propertySupport.addPropertyChangeListener(POPULATE_DONE, pcl);
	}

	public synchronized void removePopulateDoneListener(PropertyChangeListener pcl)
	{
		if( propertySupport != null ) {
			propertySupport.removePropertyChangeListener(POPULATE_DONE, pcl);
		}
	}

	/**
	 * Acts as a test-and-set under the node lock: only the first caller gets true until
	 * endPopulate is called.
	 */
	protected synchronized boolean beginPopulate() {
		boolean success = false;
		if( !isPopulating ) {
			isPopulating = true;
			success = true;
		}
		return success;
	}

	protected synchronized void endPopulate() {
		isPopulating = false;
	}
    
	/**
	 * The last known name is kept so that getPathAsString can print nodes without querying their
	 * provider.
	 */
	public String toString() {
		if( getViewInfoProvider()!=null ) {
    		cachedName = getViewInfoProvider().getName();
    	}
    	return cachedName;
	}
	
	
	public String toString_forDebugging()
	{
		if( isReconstitutedNode() && !hasSerializedModelBeenReconstituted() )
			return getCachedModelReconstitutionIdentifier();
		else if( model != null )
			return model.getName();
		else
			return "not yet initialized";
	}
	

	/**
	 * Can this object accept draggedNode as a child?
	 */
	public boolean canAcceptDraggedNode(NavigatorTreeNode draggedNode)
	{
		return false;
	}

	/**
	 * Returns a collection of columns that appear in the table that describes the children of
	 * this tree node.
	 */
	public ContainerColumn[] getChildColumnsForDetailsView()
	{
		return null;
	}

/**
 * Compare the path of this node with the path of 'someOtherNode'.
 * Return 'true' to indicate that the two objects appear to refer to
 * the same DB object: the paths have the same length and each element
 * has the same model class and the same (trimmed) name.
 */
public boolean wrapsTheSameDBObject(NavigatorTreeNode someOtherNode)
{
	boolean result = false;	 // assume they don't wrap the same thing
	Vector someOtherNodePathVec = new Vector();
	Vector thisNodePathVec = new Vector();

	// create a vector of the other node path
	NavigatorTreeNode eachNode = someOtherNode;	// start with the target
	 while (null != eachNode)
	 {
		 someOtherNodePathVec.insertElementAt(eachNode,0 );
		 eachNode = eachNode.getParent();
	 }

	// create a vector of the 'this' path
	 eachNode = this;	// start with the 'this' node
	 while (null != eachNode)
	 {
		 thisNodePathVec.insertElementAt(eachNode,0 );
		 eachNode = eachNode.getParent();
	 }
	 
	 
	 // compare the node paths
	 // the path lengths must be the same and the each object must be same type and the same name
	 if (someOtherNodePathVec.size() == thisNodePathVec.size())
	 {
		 String someOtherName, thisNodeName;
		 NavTreeObject someOtherObj, thisNodeObj;
		 for (int index = 0; index < someOtherNodePathVec.size(); index++)
		 {
			 someOtherObj = ((NavigatorTreeNode) someOtherNodePathVec.elementAt(index)).getModel();
			 thisNodeObj = ((NavigatorTreeNode) thisNodePathVec.elementAt(index)).getModel();
			// are they the same type ?
			 if ( ! someOtherObj.getClass().getName().equals(thisNodeObj.getClass().getName()) )
			 {
				 result = false;	// negative experience
				 break;
			 }
			 // are the object names the same ?
			 someOtherName =  someOtherObj.getName();
			 thisNodeName = thisNodeObj.getName();
			
			// Two null names match without setting the result, so a pair of paths whose final
			// elements both have null names returns false.
			if ( (null != someOtherName) || (null != thisNodeName))
			 {
				 if (  (null == someOtherName) || (null == thisNodeName) )
				 {
					 result = false;	// negative experience
					 break;
				 }
				 // nulls were handled ! now get rid of leading and trailing blanks
				 someOtherName = someOtherName.trim();
				 thisNodeName = thisNodeName.trim();

				 if (!  someOtherName.equals(thisNodeName) )
				 {
					 result = false;	// negative experience
					 break;
				 }

				 // if this was the last name in the path and we made it this far,
				 // then return a positive result
				 if ( (someOtherNodePathVec.size() -1) == index )
					result = true;
			 }
		 }
	 }
	 return result;
}



protected ObjectCollection getAdaptedObjectsForDetailsView(Retryable r)
{
	ObjectCollection originalModelsChildren = getObjects(r);
	ObjectCollection returnedAdaptedChildren = translateChild_ModelObjects_To_DetailsViewObjects__TemplateFunction(originalModelsChildren);
	// The adapted collection observes the original so later additions and removals there are
	// mirrored.
	originalModelsChildren.addObserver(returnedAdaptedChildren);
	
	return returnedAdaptedChildren;
	
}
	

/**
 * 
 * Template method pattern.
 * 
 */
protected ObjectCollection translateChild_ModelObjects_To_DetailsViewObjects__TemplateFunction(
		final ObjectCollection modelNodeChildren)
{
	if (modelNodeChildren == null)
		return null;
	Vector modelNodeChildrenV = modelNodeChildren.getVectorContents();
	// Starts empty and takes the class name of the source, so adapters share the source's column
	// layout.
	ObjectCollection returnVec = new OriginalModelChildrenCollectionObserver(this, new Vector(), new Context());
	returnVec.setClassname(modelNodeChildren.getClassName());
	
	// iterate over all items in the source collection
	int size = modelNodeChildrenV.size();
	for (int anIndx = 0; anIndx < size; anIndx++)
	{
		NavTreeObject modelObj = (NavTreeObject) modelNodeChildrenV.get(anIndx);
		ObjectDataInterface adapter = getChildModelToDetailsViewAdapter(modelObj);
		returnVec.add(adapter);
	}
	
	return returnVec;
}


/**
 * Override this method to create a specialized version of the
 * DefaultModelToDetailsViewAdapter class.
 */
protected ObjectDataInterface getChildModelToDetailsViewAdapter(NavTreeObject navTreeObject)
{
	return new DefaultModelToDetailsViewAdapter(navTreeObject);
}



private static class OriginalModelChildrenCollectionObserver extends GenericObjectCollection
{
	private NavigatorTreeNode _owningTreeNode;
	

	
	OriginalModelChildrenCollectionObserver(NavigatorTreeNode owningTreeNode, Vector items, CommonContext commonContext)
	{
		 super(items, commonContext );
		_owningTreeNode = owningTreeNode;
	}




	/**
	 * whenever an model item is added to or removed from its model collection, then a event is sent
	 * to this method and the adapted items must be added to or removed from this adapted collection.
	 * 
	 */
	public void update(Observable o, final Object arg)    
	{
		if ( (arg instanceof ObjectCollectionEvent) )
		{
			ObjectCollectionEvent event = (ObjectCollectionEvent) arg;
			switch (event.getEventType())
			{
				// Event type 1 adds an adapter for the new model object and type 2 removes the
				// matching element; other types are ignored.
				case 1  :
					add(this._owningTreeNode.getChildModelToDetailsViewAdapter((NavTreeObject) event.getArg()));
				break;
				case 2 : 
					remove(getCorrespondingElement((NavTreeObject) event.getArg()));
				break;
			}
		}
		return;
	}
	
	   
	
	/**
	 * 
	 * Given an object in the model, look for an element of this collection that is the object
	 * itself or an adapter wrapping it, and return that element.
	 * 
	 * return null if no such element can be found.
	 */
	private Object getCorrespondingElement(NavTreeObject dbObj)
	{

		final Vector vectorContents = getVectorContents();
		
		Object arrayElementObj = null;	// reuse this object
		
		// iterate over the array 
		for (int anIndx = 0; anIndx < vectorContents.size(); anIndx++)
		{
			arrayElementObj = vectorContents.get(anIndx);
			if (arrayElementObj instanceof DefaultModelToDetailsViewAdapter)
				// there is an underlying model object - replace arrayElementObj with the 
				// underlying model object.
				arrayElementObj = ((DefaultModelToDetailsViewAdapter) arrayElementObj).getModel();
			
			// the object in the adapted collection reference the passed in object?
			if (arrayElementObj == dbObj)
				return vectorContents.get(anIndx);
		}
		// not found.
		return null;
	}
}


protected interface IPointerToFunctionThatReturnsAString
{
	/**
	 * Pointer to function that returns a result.
	 */
	String getString();
}



}
