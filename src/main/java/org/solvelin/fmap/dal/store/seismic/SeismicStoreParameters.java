/*
 * Holds the settings for opening a seismic file as a feature store. Every value lives in one
 * dynamic object that FileHelper builds from the named parameter definition, and each getter and
 * setter reads or writes one named entry of it. The store provider reads the file, parser name,
 * CRS and project fields from here when it loads. The file also decides validity and serves as the
 * store's source id.
 */
package org.solvelin.fmap.dal.store.seismic;

import java.io.File;

import org.solvelin.crs.projection.lib.Projection;
import org.solvelin.fmap.dal.DataStoreParameters;
import org.solvelin.fmap.dal.FileHelper;
import org.solvelin.fmap.dal.serverexplorer.filesystem.FilesystemStoreParameters;
import org.solvelin.fmap.dal.spi.AbstractDataStoreParameters;
import org.solvelin.tools.dynobject.DelegatedDynObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeismicStoreParameters extends AbstractDataStoreParameters implements DataStoreParameters, FilesystemStoreParameters {

	@SuppressWarnings("unused")
	private static final Logger logger = LoggerFactory.getLogger(SeismicStoreParameters.class);

	/**
	 * Definition used by the default constructor; FileHelper builds the dynamic object from it.
	 */
	public static final String PARAMETERS_DEFINITION_NAME = "SeismicStoreParameters";

	/**
	 * Keys into the dynamic object; each must match a field of the parameter definition, and the
	 * provider reads these values through the getters below.
	 */
	private static final String FILE = "file";
    private static final String CRS = "CRS";
    private static final String PARSER = "parser";
    private static final String LOCALE = "locale";
    private static final String PROJECTID = "ProjectID";
    private static final String PROJECTNAME = "Project";
    private static final String PROJECTYEAR = "Year";
    private static final String ESTADO = "State";
    /**
     * Backing store for every value; getDelegatedDynObject returns it so the base class's
     * dynamic-value methods act on it.
     */
    private DelegatedDynObject parameters;

	public SeismicStoreParameters() {
		this(PARAMETERS_DEFINITION_NAME);
	}

	protected SeismicStoreParameters(String parametersDefinitionName) {
		this(parametersDefinitionName, SeismicStoreProvider.NAME);
	}

	/**
	 * The definition name picks the set of fields, and name is stored under ProviderName for
	 * getDataStoreName; the shorter constructors pass this class's definition name and the
	 * provider's NAME.
	 */
	public SeismicStoreParameters(String parametersDefinitionName, String name) {
		parameters = (DelegatedDynObject) FileHelper.newParameters(parametersDefinitionName);
		setDynValue("ProviderName", name);
	}

	public String getDataStoreName() {
		return (String) getDynValue("ProviderName");
	}

	@Override
	public String getDescription() {
		return getDynClass().getDescription();
	}


	@Override
	protected DelegatedDynObject getDelegatedDynObject() {
		return parameters;
	}

	/**
	 * Valid exactly when a file has been set, since getFileName returns null only when there is no
	 * file.
	 */
	public boolean isValid() {
		if (getFileName() == null) {
			return false;
		}
		return true;
	}

	public File getFile() {
		return (File) getDynValue(FILE);
	}

	public void setFile(File file) {
		setDynValue(FILE, file);
	}

	public void setCRS(Projection crs) {
		this.setDynValue(CRS, crs);
	}

	public void setProjectId(String projID) {
		this.setDynValue(PROJECTID, projID);
	}

	public void setProjectName(String projName) {
		this.setDynValue(PROJECTNAME, projName);
	}

	public void setEstado(String estado) {
		this.setDynValue(ESTADO, estado);
	}

	/**
	 * Stored as decimal text, so getProjectYear returns a String; for example, 7 is stored as "7".
	 */
	public void setProjectYear(int year) {
		this.setDynValue(PROJECTYEAR, String.valueOf(year));
	}




	public Projection getCRS() {
		return (Projection) this.getDynValue(CRS);
	}

	public String getProjectId() {
		return (String) this.getDynValue(PROJECTID);
	}

	public String getProjectName() {
		return (String) this.getDynValue(PROJECTNAME);
	}

	public String getProjectYear() {
		return (String) this.getDynValue(PROJECTYEAR);
	}

	public String getEstado() {
		return (String) this.getDynValue(ESTADO);
	}



	/**
	 * Returns the path as the File holds it, not made absolute; null when no file is set.
	 */
	public String getFileName() {
		File f = this.getFile();
		if( f==null ) {
			return null;
		}
		return f.getPath();
	}

	public String getParserName() {
		return (String) this.getDynValue(PARSER);
	}

	public String getLocale() {
		return (String) this.getDynValue(LOCALE);
	}



}
