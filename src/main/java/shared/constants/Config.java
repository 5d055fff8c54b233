/*
 * Relative directory paths under which PDB, template and object data files are kept.
 */
package shared.constants;

public class Config {

	public final static String PDB_FILE_DIR = "./shared/datafiles/pdbFiles";
	public final static String TEMPLATE_FILE_DIR = "./shared/datafiles/templateFiles";
	public final static String OBJECT_FILE_DIR = "./shared/datafiles/objectFiles";
}
