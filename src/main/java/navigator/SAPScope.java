package navigator;

/**
 * Marks a scope under which located objects show the columns of their object-state filter
 * (LocateObjectStateInterface.getColumnMap).
 */
public interface SAPScope
{
}
