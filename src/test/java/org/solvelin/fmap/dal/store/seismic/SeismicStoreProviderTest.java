/*
 * Drives the Seismic store through the data manager with the sample P1/90 file. The tests open it
 * and read features, values, envelope and CRS back, check three ways opening fails, and check an
 * editing session that deletes one feature and inserts two.
 */
package org.solvelin.fmap.dal.store.seismic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.solvelin.crs.projection.lib.Projection;
import org.solvelin.fmap.dal.DALLocator;
import org.solvelin.fmap.dal.DataManager;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.spi.FeatureProvider;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.tools.dispose.DisposableIterator;

public class SeismicStoreProviderTest {

	private static final File SAMPLE = new File("sample/line.p190");
	private static final DataManager MANAGER = DALLocator.getDataManager();

	/**
	 * Calls SeismicLibrary.initialize each time, so each test has the provider registered before
	 * parameters are created for "Seismic".
	 */
	private static SeismicStoreParameters parameters(File file, String parser) throws Exception {
		SeismicLibrary.initialize();
		SeismicStoreParameters parameters = (SeismicStoreParameters) MANAGER.createStoreParameters("Seismic");
		parameters.setFile(file);
		parameters.setDynValue("parser", parser);
		return parameters;
	}

	private static List<Feature> features(FeatureStore store) {
		List<Feature> features = new ArrayList<>();
		for (DisposableIterator it = store.getFeatureSet().fastIterator(); it.hasNext();) {
			features.add((Feature) it.next());
		}
		return features;
	}

	@Test
	public void openServesTheShotPointsWithTheirEnvelopeAndCRS() throws Exception {
		SeismicStoreParameters parameters = parameters(SAMPLE, "P190");
		parameters.setProjectId("PX-7");
		parameters.setProjectName("Cantarell");
		parameters.setProjectYear(2019);
		parameters.setEstado("Campeche");
		Projection crs = new Projection("EPSG:32615");
		parameters.setCRS(crs);
		FeatureStore store = MANAGER.openStore(parameters);

		assertEquals("Seismic file", parameters.getDescription());
		assertEquals(3, store.getFeatureCount());
		List<Feature> features = features(store);
		// OIDs are expected to number the shot points from 0 in file order.
		assertEquals("[0, 1, 2]", features.stream().map(Feature::getOID).toList().toString());
		Feature last = features.get(2);
		// Joins eight attributes of the last shot point with spaces, so one string checks the
		// parsed columns and the four project values together.
		assertEquals("L1001A 103 512390.7 2085479.3 PX-7 Cantarell 2019 Campeche",
				Stream.of("Line", "Point", "Easting", "Northing", "ProjectID", "Project", "Year", "State")
						.map(name -> String.valueOf(last.get(name))).collect(Collectors.joining(" ")));
		Point point = (Point) last.getDefaultGeometry();
		assertEquals("512390.7 2085479.3", point.getX() + " " + point.getY());
		assertEquals(point.getEnvelope().toString(), ((FeatureProvider) last).getDefaultEnvelope().toString());
		assertEquals(6, store.getDefaultFeatureType().getAttributeDescriptor(0).getSize());
		assertEquals("[512340.5, 2085410.2] - [512390.7, 2085479.3]", store.getDynValue("envelope").toString());
		// The store's CRS metadata must be the very Projection object that was passed in, not an
		// equal copy.
		assertSame(crs, store.getDynValue("CRS"));
	}

	@Test
	public void openFailsWithoutHeaderKnownParserOrFile() throws Exception {
		Path noHeader = Files.createTempFile("noheader", ".p190");
		noHeader.toFile().deleteOnExit();
		// Keeps the fourth to sixth lines of the sample (list indexes 3 to 5), which the test
		// expects to hold no header record, so opening must fail on the missing header.
		Files.write(noHeader, Files.readAllLines(SAMPLE.toPath()).subList(3, 6));
		RuntimeException e = assertThrows(RuntimeException.class, () -> MANAGER.openStore(parameters(noHeader.toFile(), "P190")));
		assertTrue(e.getMessage(), e.getMessage().startsWith("Can't retrieve header"));

		// SeismicManager rejects the unknown name, and its message quotes the name.
		e = assertThrows(IllegalArgumentException.class, () -> MANAGER.openStore(parameters(SAMPLE, "P191")));
		assertTrue(e.getMessage(), e.getMessage().contains("'P191'"));

		assertThrows(InitializeException.class, () -> MANAGER.openStore(parameters(null, "P190")));
	}

	@Test
	public void saveKeepsEditsWithNewOIDsAndWidensTheEnvelope() throws Exception {
		FeatureStore store = MANAGER.openStore(parameters(SAMPLE, "P190"));
		store.edit();
		FeatureProvider added = store.createNewFeature();
		added.set("Geometry", new Point(600000, 2000000));
		store.insert(added);
		store.insert(store.createNewFeature());
		store.delete(features(store).get(0));
		store.finishEditing();

		// Three sample points, minus the deleted one, plus two inserted ones, give 4.
		assertEquals(4, store.getFeatureCount());
		// New OIDs are expected to continue after the last loaded OID 2, so the first inserted
		// feature gets 3.
		assertEquals(3L, added.getOID());
		// After the save, the two loaded features that remain come first, so the first inserted
		// one sits at index 2.
		assertSame(added, features(store).get(2));
		// With the first point deleted, the smallest easting becomes 512365.0. The inserted point
		// (600000, 2000000) sets the largest easting and the smallest northing, and the feature
		// inserted without a geometry changes nothing.
		assertEquals("[512365.0, 2000000.0] - [600000.0, 2085479.3]", store.getDynValue("Envelope").toString());
		assertEquals("resourceChange_DataStore", store.getLastChange());
	}
}
