package org.solvelin.seismic;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.solvelin.tools.dynobject.DynObject;
import org.solvelin.tools.dynobject.DynStruct;

/**
 * Reads a seismic file: getMetadataInfo gives its header values, or null when it has none; getData
 * gives one row of getDataStruct per shot point of that file, with the project values set here.
 */
public abstract class Parser {

	protected String projectId;
	protected String projectName;
	protected String projectYear;
	protected String estado;

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectYear(String projectYear) {
		this.projectYear = projectYear;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public abstract Map<String, String> getMetadataInfo(File file);

	public abstract DynStruct getDataStruct();

	public abstract String[] getOrderedFieldNames();

	public abstract List<DynObject> getData();
}
