/*
 * Requires implementers to turn a short type value into an int help ID.
 */
package navigator;

public interface DatasetPrototype
{
   public int genHelpID(short ttype);
}
