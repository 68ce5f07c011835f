package navigator;

/**
 * Simple interface so we can get the human readable reconstitution ID name from
 * within the permanentID implementation.
 */
public interface ReconstitutionIDProvider{
	/**
	 * Returns the human-readable name behind a reconstitution ID.
	 */
	public String getReconstitutionIDName();
}
