/*
 * Reads a P1/90 file in two steps that share the records field. getMetadataInfo loads every line
 * and collects the header records, then getData turns each record starting with "S" into a row of
 * nine fields, adding a point geometry and the project values held in the parser's fields.
 * getMetadataInfo must run first; until then records is empty and getData returns an empty list.
 */
package org.solvelin.seismic;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solvelin.fmap.geom.GeometryLocator;
import org.solvelin.tools.dataTypes.DataType;
import org.solvelin.tools.dynobject.DelegatedDynObject;
import org.solvelin.tools.dynobject.DynObject;
import org.solvelin.tools.dynobject.DynStruct;

/**
 * UKOOA P1/90 text: 80-column records; columns below are 1-based and inclusive.
 */
public class P190Parser extends Parser {

	public static final String NAME = "P190";

	/**
	 * FIELDS and TYPES are parallel, so index i pairs a name with its type, and getData fills its
	 * values array in the same order.
	 */
	private static final String[] FIELDS = { "Line", "Point", "Easting", "Northing", "Geometry", "ProjectID",
			"Project", "Year", "State" };
	private static final int[] TYPES = { DataType.STRING, DataType.LONG, DataType.DOUBLE, DataType.DOUBLE,
			DataType.GEOMETRY, DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING };

	private List<String> records = Collections.emptyList();

	public Map<String, String> getMetadataInfo(File file) {
		try {
			// ISO-8859-1 maps every byte to one character, so decoding cannot fail on any content;
			// an IOException is rethrown unchecked.
			records = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Map<String, String> headers = new LinkedHashMap<>();
		for (String record : records) {
			if (record.startsWith("H")) {
				// The key is columns 1 to 5 and the value is columns 33 to 80. A repeated key
				// keeps its first place in the map but takes the later value.
				headers.put(columns(record, 1, 5), columns(record, 33, 80));
			}
		}
		// A file with no record starting with "H" gives null instead of an empty map.
		return headers.isEmpty() ? null : headers;
	}

	public DynStruct getDataStruct() {
		DynStruct struct = new DynStruct(NAME, "UKOOA P1/90 source point");
		for (int i = 0; i < FIELDS.length; i++) {
			struct.addDynField(FIELDS[i], TYPES[i]);
		}
		return struct;
	}

	public String[] getOrderedFieldNames() {
		return FIELDS;
	}

	public List<DynObject> getData() {
		DynStruct struct = getDataStruct();
		List<DynObject> rows = new ArrayList<>();
		for (String record : records) {
			if (!record.startsWith("S")) {
				continue;
			}
			// A record too short to reach column 47 yields an empty string here, and parseDouble
			// then throws NumberFormatException.
			double easting = Double.parseDouble(columns(record, 47, 55));
			double northing = Double.parseDouble(columns(record, 56, 64));
			Object[] values = { columns(record, 2, 13), Long.valueOf(columns(record, 20, 25)), easting, northing,
					GeometryLocator.getGeometryManager().createPoint(easting, northing, 0), projectId, projectName,
					projectYear, estado };
			DynObject row = new DelegatedDynObject(struct);
			for (int i = 0; i < FIELDS.length; i++) {
				row.setDynValue(FIELDS[i], values[i]);
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * Both ends are clamped to the record length, so columns past the end give "" instead of an
	 * exception. For example, columns(r, 33, 80) on a 40-character r is substring(32, 40):
	 * characters 33 to 40, trimmed.
	 */
	private static String columns(String record, int first, int last) {
		return record.substring(Math.min(first - 1, record.length()), Math.min(last, record.length())).trim();
	}
}
