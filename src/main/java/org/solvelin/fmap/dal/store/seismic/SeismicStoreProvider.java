/*
 * Reads a seismic file into memory as a feature store with one feature type, and keeps edits by
 * replacing that in-memory list. The constructor creates a file resource, then
 * initializeFeatureTypes triggers open, which runs loadFeatures once. There, a Parser chosen by
 * the parameters' parser name supplies header metadata, a field structure and rows, and from these
 * the feature type, the features and a running envelope are built. performChanges replaces the
 * list with the store's current features and recomputes the envelope. open, getEnvelope and
 * performChanges share the flags isOpenedPreviously and need_calculate_envelope and the cached
 * envelope, so the file is not loaded twice and the features are not scanned twice.
 */
package org.solvelin.fmap.dal.store.seismic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.solvelin.crs.projection.lib.Projection;
import org.solvelin.fmap.dal.FileHelper;
import org.solvelin.fmap.dal.exception.DataException;
import org.solvelin.fmap.dal.exception.InitializeException;
import org.solvelin.fmap.dal.exception.OpenException;
import org.solvelin.fmap.dal.feature.EditableFeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.EditableFeatureType;
import org.solvelin.fmap.dal.feature.Feature;
import org.solvelin.fmap.dal.feature.FeatureAttributeDescriptor;
import org.solvelin.fmap.dal.feature.FeatureSet;
import org.solvelin.fmap.dal.feature.FeatureStore;
import org.solvelin.fmap.dal.feature.FeatureType;
import org.solvelin.fmap.dal.feature.exception.PerformEditingException;
import org.solvelin.fmap.dal.feature.spi.FeatureProvider;
import org.solvelin.fmap.dal.feature.spi.FeatureStoreProviderServices;
import org.solvelin.fmap.dal.feature.spi.memory.AbstractMemoryStoreProvider;
import org.solvelin.fmap.dal.resource.ResourceAction;
import org.solvelin.fmap.dal.resource.spi.ResourceConsumer;
import org.solvelin.fmap.dal.resource.spi.ResourceProvider;
import org.solvelin.fmap.dal.spi.DataStoreProviderServices;
import org.solvelin.fmap.geom.Geometry;
import org.solvelin.fmap.geom.GeometryLocator;
import org.solvelin.fmap.geom.GeometryManager;
import org.solvelin.fmap.geom.primitive.Envelope;
import org.solvelin.fmap.geom.type.GeometryType;
import org.solvelin.seismic.Parser;
import org.solvelin.seismic.SeismicLocator;
import org.solvelin.seismic.SeismicManager;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dataTypes.Coercion;
import org.solvelin.tools.dataTypes.CoercionException;
import org.solvelin.tools.dataTypes.DataType;
import org.solvelin.tools.dispose.DisposableIterator;
import org.solvelin.tools.dynobject.DynField;
import org.solvelin.tools.dynobject.DynObject;
import org.solvelin.tools.dynobject.DynStruct;
import org.solvelin.tools.dynobject.exception.DynFieldNotFoundException;
import org.solvelin.tools.exception.BaseException;
import org.solvelin.tools.exception.NotYetImplemented;
import org.solvelin.tools.persistence.PersistentState;
import org.solvelin.tools.persistence.exception.PersistenceException;
import org.solvelin.tools.task.SimpleTaskStatus;
import org.solvelin.tools.task.TaskStatusManager;
import org.solvelin.tools.visitor.VisitCanceledException;
import org.solvelin.tools.visitor.Visitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeismicStoreProvider extends AbstractMemoryStoreProvider
	implements ResourceConsumer {


	private static final Logger logger = LoggerFactory.getLogger(SeismicStoreProvider.class);

	/**
	 * Provider name; SeismicStoreParameters also stores it as the default ProviderName.
	 */
	public static final String NAME = "Seismic";
	public static final String DESCRIPTION = "Seismic file";

	public static final String METADATA_DEFINITION_NAME = "Seismic";

    private ResourceProvider resource;
    /**
     * Source of new OIDs; open resets it to zero and createNewOID hands out 0, 1, 2 and so on.
     */
    private long counterNewsOIDs = 0;
    /**
     * Cached bounding box of the loaded geometries; null means it is not yet known.
     */
    private Envelope envelope;
    /**
     * Set when the type has a geometry attribute, which tells getEnvelope it may scan the
     * features.
     */
    private boolean need_calculate_envelope = false;
    private SimpleTaskStatus taskStatus;
    private SeismicManager driverManager;
    /**
     * Set at the start of open, so that initializeFeatureTypes and getEnvelope do not start
     * another open.
     */
    private boolean isOpenedPreviously = false;

	public SeismicStoreProvider(SeismicStoreParameters parameters,
			DataStoreProviderServices storeServices) throws InitializeException {
		// The parameters must already hold a file, because its absolute path names the resource;
		// the closing initializeFeatureTypes call loads the whole file during construction.
		super(parameters, storeServices, FileHelper.newMetadataContainer(METADATA_DEFINITION_NAME));
		TaskStatusManager manager = ToolsLocator.getTaskStatusManager();
		this.taskStatus = manager.createDefaultSimpleTaskStatus("Seismic");
		this.driverManager = SeismicLocator.getDriverManager();
	    this.counterNewsOIDs = 0;
		File file = getDriverParameters().getFile();
        this.resource = super.createResource(
                "file",
                new Object[] { file.getAbsolutePath() });
        // Registers this provider as a consumer of the resource; resourceChanged and
        // closeResourceRequested below are the consumer callbacks.
        this.resource.addConsumer(this);
        this.initializeFeatureTypes();
	}

	public SeismicManager getDriverManager() {
		return this.driverManager;
	}

	public SeismicStoreParameters getDriverParameters() {
		return ((SeismicStoreParameters) super.getParameters());
	}

	public String getProviderName() {
		return NAME;
	}

	public boolean allowWrite() {
		return true;
	}

	/**
	 * Used only in log messages, so any failure, such as a missing file, yields the placeholder
	 * instead of throwing.
	 */
	private String getFullFileName() {
		String s = "(unknow)";
		try {
			s = getDriverParameters().getFile().getAbsolutePath();
		} catch (Exception e) {
			s = "(unknow)";
		}
		return s;
	}


	/**
	 * Loads the file once; later calls return at once because data is already set. Checked
	 * failures from loadFeatures are logged and rethrown inside a RuntimeException, and runtime
	 * ones are logged and rethrown unchanged.
	 */
	@Override
	public void open() throws OpenException {
		this.isOpenedPreviously = true;
		if( this.data != null ) {
			return;
		}
		this.data = new ArrayList<>();
		this.resource.setData(new HashMap<String,Object>());
		this.counterNewsOIDs = 0L;
		try {
			this.loadFeatures();
		} catch(RuntimeException e) {
			logger.warn("Can't load features from Seismic '"+this.getFullFileName()+"'.",e);
			throw e;
		}catch(Exception e) {
			logger.warn("Can't load features from Seismic '"+this.getFullFileName()+"'.",e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * The deleted, inserted and updated iterators are not read; the new list is built from the
	 * store's whole current feature set inside the resource's execute. taskStatus is terminated on
	 * success, aborted on failure and removed in either case, and any failure is rethrown as a
	 * PerformEditingException.
	 */
	@Override
	public void performChanges(final Iterator deleteds, final Iterator inserteds, final Iterator updateds, final Iterator originalFeatureTypesUpdated) throws PerformEditingException {
		try {
			this.taskStatus.add();
			this.taskStatus.message("_preparing");
			this.getResource().execute(new ResourceAction() {
				public Object run() throws Exception {
					FeatureSet features = null;
					DisposableIterator it = null;
					try {
						FeatureType ftype = getStoreServices().getDefaultFeatureType();
						features = getStoreServices().getFeatureStore().getFeatureSet();
						List<FeatureProvider> newdata = new ArrayList<>();
						long counter;
						it = features.fastIterator();
						SeismicStoreProvider.this.taskStatus.setRangeOfValues(0, 0);
						for (counter = 0; it.hasNext(); counter++) {
							SeismicStoreProvider.this.taskStatus.setCurValue(counter);
							FeatureProvider feature = getStoreServices().getFeatureProviderFromFeature((Feature) it.next());
							// A feature without an OID gets the next counter value, which
							// continues from the values handed out since open.
							if (feature.getOID() == null) {
								logger.warn("feature without OID");
								feature.setOID(SeismicStoreProvider.this.createNewOID());
							}
							newdata.add(feature);
						}
						SeismicStoreProvider.this.data = newdata;
						// The cached envelope is dropped so that getEnvelope computes it again from
						// the saved features.
						SeismicStoreProvider.this.envelope = null;
						// A rescan is allowed only when the type has a geometry attribute; with
						// the cache cleared, getEnvelope visits every feature right away rather
						// than on a later request.
						SeismicStoreProvider.this.need_calculate_envelope = ftype.getDefaultGeometryAttributeName() != null;
						SeismicStoreProvider.this.envelope = SeismicStoreProvider.this.getEnvelope();
						SeismicStoreProvider.this.resource.notifyChanges();
					} finally {
						// Both the iterator and the feature set are disposed even when copying
						// fails.
						if( it != null ) {
							it.dispose();
						}
						if( features != null ) {
							features.dispose();
						}
					}
					return null;
				}});
			taskStatus.terminate();
		} catch (Exception e) {
			taskStatus.abort();
			throw new PerformEditingException(getResource().toString(), e);
		} finally {
			taskStatus.remove();
		}
	}

	/**
	 * Always lets the resource close.
	 */
	public boolean closeResourceRequested(ResourceProvider resource) {
		return true;
	}

	/**
	 * OIDs are the long values produced by createNewOID.
	 */
	@Override
	public int getOIDType() {
		return DataType.LONG;
	}

	/**
	 * Appending is not supported, and the three append methods below throw
	 * UnsupportedOperationException, so features are replaced only through performChanges.
	 */
	@Override
	public boolean supportsAppendMode() {
		return false;
	}

	@Override
	public void append(FeatureProvider featureProvider) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void beginAppend() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void endAppend() {
		throw new UnsupportedOperationException();
	}

	public void saveToState(PersistentState state) throws PersistenceException {
		throw new NotYetImplemented();
	}

	public void loadFromState(PersistentState state)
			throws PersistenceException {
		throw new NotYetImplemented();
	}

	/**
	 * Post-increment returns the counter and then advances it: after open, the first call gives 0
	 * and the next gives 1.
	 */
	@Override
	public Object createNewOID() {
		return this.counterNewsOIDs++;
	}

	/**
	 * loadFeatures sets the feature types, so initializing them means opening the file if no open
	 * has started; an OpenException becomes an InitializeException named after the provider.
	 */
	@Override
	protected void initializeFeatureTypes() throws InitializeException {
		if( !this.isOpenedPreviously ) {
			try {
				this.open();
			} catch (OpenException e) {
				throw new InitializeException(
						this.getProviderName(), e);
			}
		}
	}

	/**
	 * Returns the cached envelope. It returns null when there is nothing to compute; otherwise it
	 * builds the envelope by visiting every feature and adding the envelope of each non-null
	 * geometry.
	 */
	public Envelope getEnvelope() throws DataException {
		if( !this.isOpenedPreviously ) {
			this.open();
		}
		// loadFeatures already fills the envelope when any geometry is read, so the visitor pass
		// runs only when none was found, or after a save, and a geometry attribute exists.
		if( this.envelope!=null ) {
			return this.envelope;
		}
		if( !this.need_calculate_envelope ) {
			return null;
		}
		FeatureStore fs = this.getFeatureStore();
		FeatureType ft = fs.getDefaultFeatureType();
		FeatureAttributeDescriptor fad = ft.getDefaultGeometryAttribute();
		try {
			// The empty envelope takes the geometry attribute's subtype and grows with each add
			// from the visitor; a failure during the visit logs a warning and leaves the envelope
			// null.
			this.envelope = GeometryLocator.getGeometryManager().createEnvelope(
					fad.getGeometrySubType());
			fs.accept(new Visitor(){

				public void visit(Object obj)
						throws VisitCanceledException, BaseException {
					Feature f = (Feature) obj;
					Geometry geom = f.getDefaultGeometry();
					if( geom != null ) {
						envelope.add(geom.getEnvelope());
					}
				}});
		} catch (BaseException e) {
			logger.warn("Can't calculate the envelope of Seismic file '"+this.getFullName()+"'.",e);
			this.envelope = null;
		}
		// Cleared in both outcomes, so a failed scan is not repeated and later calls return null
		// until performChanges sets the flag again.
		this.need_calculate_envelope = false;
		return this.envelope;
	}

	/**
	 * "Envelope", matched ignoring case, comes from getEnvelope, or null when that fails. "CRS"
	 * comes from the parameters when one is set there. Any other name, or an unset CRS, goes to
	 * the base class.
	 */
	@Override
	public Object getDynValue(String name) throws DynFieldNotFoundException {
		if( "Envelope".equalsIgnoreCase(name) ) {
			try {
				return this.getEnvelope();
			} catch (DataException e) {
				return null;
			}
		}
		if( "CRS".equalsIgnoreCase(name) ) {
			Projection pro = this.getDriverParameters().getCRS();
			if( pro != null ) {
				return pro;
			}
		}
		return super.getDynValue(name);
	}

	/**
	 * Forwards a change of the file resource to the store as a resourceChange_DataStore
	 * notification.
	 */
	public void resourceChanged(ResourceProvider resource) {
		this.getStoreServices().notifyChange("resourceChange_DataStore", resource);
	}

	public Object getSourceId() {
		return this.getDriverParameters().getFile();
	}




	/**
	 * The file name without directory or extension, so a file named lines.sgy gives lines; it also
	 * names the feature type.
	 */
	public String getName() {
        String name = this.getDriverParameters().getFile().getName();
        return FilenameUtils.getBaseName(name);
	}


	public String getFullName() {
		return this.getDriverParameters().getFile().getAbsolutePath();
	}


	public ResourceProvider getResource() {
		return this.resource;
	}


	private boolean isEmpty(String s) {
		if( s == null ) {
			return true;
		}
		return s.trim().length()==0;
	}

	/**
	 * Builds the feature type from the parser's structure and registers it. Each parsed row then
	 * becomes a feature provider, while the envelope grows and the longest value of each unsized
	 * string field is tracked. Finally, the type is copied again with those sizes and registered a
	 * second time.
	 */
	private void loadFeatures() throws DataException, CoercionException, CloneNotSupportedException {
        FeatureStoreProviderServices store = getStoreServices();
        // The parser receives the project id, name, year and state from the parameters before it
        // reads the file.
        Parser parser = driverManager.createParser(this.getDriverParameters().getParserName());
        parser.setProjectId(this.getDriverParameters().getProjectId());
        parser.setProjectName(this.getDriverParameters().getProjectName());
        parser.setProjectYear(this.getDriverParameters().getProjectYear());
        parser.setEstado(this.getDriverParameters().getEstado());
        File file = this.getDriverParameters().getFile();
        Map<String, String> headers = parser.getMetadataInfo(file);
        // A null header map stops the load with an unchecked exception, which open logs and
        // rethrows.
        if (headers == null) {
            String msg = "Can't retrieve header from Seismic file '" + this.getDriverParameters().getFile().getAbsolutePath() + "' and not specified in the parameters.";
            logger.warn(msg);
            throw new RuntimeException(msg);
        }
		DynStruct struct = parser.getDataStruct();
        EditableFeatureType edftype = getFeatureTypeDefinition(struct, this.getDriverParameters().getCRS(), parser.getOrderedFieldNames());
        FeatureType ftype = edftype.getNotEditableCopy();
        List<FeatureType> ftypes = new ArrayList<>();
        ftypes.add(ftype);
        // The type is registered before any row is read, so createFeatureProvider can build
        // features of it.
        store.setFeatureTypes(ftypes, ftype);
        // Both arrays are indexed by attribute position in ftype; sizes stays -1 for attributes
        // whose length is not tracked.
        Coercion[] coercion = new Coercion[ftype.size()];
        int[] sizes = new int[ftype.size()];
        for (int i = 0; i < ftype.size(); i++) {
            sizes[i] = -1;
            FeatureAttributeDescriptor ad = ftype.getAttributeDescriptor(i);
            coercion[i] = ad.getDataType().getCoercion();
            // string field without a declared size
            if( ad.getDataType().getType() == DataType.STRING && ad.getSize() == 0 ) {
            	sizes[i] = 0;
            }
        }

        // With a geometry attribute, getEnvelope may scan the features when no row supplied a
        // geometry.
        if( ftype.getDefaultGeometryAttributeName() != null ) {
        	this.need_calculate_envelope = true;
        }

        this.taskStatus.message("_loading");
        int count = 0;
        List<DynObject> rows = parser.getData();
        Iterator<DynObject> features = rows.iterator();
        while (features.hasNext()) {
            this.taskStatus.setCurValue(count++);
            FeatureProvider feature = createFeatureProvider(ftype);
            DynObject obj = features.next();


            // Values are set only for parser fields that became attributes; a hidden or unknown
            // field gives index -1 and is skipped.
            for (int i = 0; i < parser.getOrderedFieldNames().length; i++) {
            	int index = this.getDynFieldIndex(ftype, parser.getOrderedFieldNames()[i]);
                if (index >= 0) {
                	String fieldName = parser.getOrderedFieldNames()[i];
                    // The value is coerced to its attribute's data type, using the coercion at
                    // that attribute's position.
                    Object value = coercion[index].coerce(obj.getDynValue(fieldName));
                    // Para cuando obtengamos Geometria
                    if(obj.getDynClass().getDeclaredDynField(fieldName).getType() == DataType.GEOMETRY ) {
                    	value = obj.getDynValue(fieldName);
                	}
                    feature.set(fieldName, value);
                    // Tracks the longest text of each unsized string field: the values "ab" and
                    // then "abcd" raise sizes[i] from 0 to 2 and then to 4, and null values are
                    // ignored.
                    if( sizes[index] >= 0 && value != null ) {
                    	int x = ((String) value).length();
                    	if( sizes[index] < x ) {
                    		sizes[index] = x;
                    	}
                    }
                }
            }

            Geometry geom = feature.getDefaultGeometry();
            if( geom != null ) {
    			// The first geometry's envelope is cloned, so later adds grow the copy and leave
    			// that geometry's own envelope unchanged.
    			if( this.envelope==null ) {
    				try {
						this.envelope = (Envelope) geom.getEnvelope().clone();
					} catch (CloneNotSupportedException e) {
						logger.warn("Este error no deberia pasar, siempre se puede hacer un clone de un envelope.", e);
					}
    			} else {
    				this.envelope.add(geom.getEnvelope());
    			}
    		}

            // Each feature gets its own geometry's envelope; a feature with no geometry gets none.
            feature.setDefaultEnvelope(geom == null ? null : geom.getEnvelope());
            this.addFeatureProvider(feature);
        }

        // Adjust size of string fields
        for( int i=0; i<ftype.size(); i++ ) {
        	// Only fields that held a non-empty value get a size; a field still at 0 keeps no
        	// declared size.
        	if( sizes[i] > 0 ) {
        		EditableFeatureAttributeDescriptor efad = (EditableFeatureAttributeDescriptor) edftype.getAttributeDescriptor(i);
        		efad.setSize(sizes[i]);
        	}
        }

        // A new copy is taken because the first one predates the size changes; registering it
        // replaces the first type.
        ftype = edftype.getNotEditableCopy();
        ftypes = new ArrayList<>();
        ftypes.add(ftype);
        store.setFeatureTypes(ftypes, ftype);

        taskStatus.terminate();
	}

	/**
	 * Linear search by exact, case-sensitive name over the type's fields; returns -1 when the name
	 * is absent.
	 */
	private int getDynFieldIndex(FeatureType ftype, String name) {
		for( int i=0; i<ftype.getDynFields().length; i++ ) {
			if( ftype.getDynFields()[i].getName().equals(name) ) {
				return i;
			}
		}
		return -1;
	}


	/**
	 * Adds one attribute per visible parser field, in the parser's order and with the field's own
	 * data type. Each geometry field becomes the default geometry attribute, so with several the
	 * last one wins. It gets a fixed geometry type and the given projection, or the parameters'
	 * CRS when the projection is null.
	 */
	private EditableFeatureType getFeatureTypeDefinition(DynStruct struct, Projection projection, String[] names) {

		EditableFeatureType editableFeatureType = this.getStoreServices().createFeatureType(getName());

		for (int i = 0; i < names.length; i++) {
			DynField field = struct.getDynField(names[i]);

			if (field == null || field.isHidden()) {
				continue;
			}

			editableFeatureType.add(field.getName(), field.getType());
			// geometry field
			if( field.getType() == DataType.GEOMETRY ) {
				editableFeatureType.setDefaultGeometryAttributeName(field.getName());

				EditableFeatureAttributeDescriptor editableAttrDescr = (EditableFeatureAttributeDescriptor) editableFeatureType.getDefaultGeometryAttribute();
				GeometryManager geommgr = GeometryLocator.getGeometryManager();

				try {
					GeometryType gt = geommgr.getGeometryType(1, 0);
					editableAttrDescr.setGeometryType(gt);
				} catch (Exception e1) {
					logger.warn("Can't set geometry type in '"+field.getName()+"' field", e1);
				    // Point geometry type is a known one
				}

				// Set CRS to default value if is needed
				if (projection == null) {
					projection = this.getDriverParameters().getCRS();
				}
				editableAttrDescr.setSRS(projection);

			}
		}

		// Marks the type as carrying OIDs, which match the long values the provider hands out.
		editableFeatureType.setHasOID(true);

		return editableFeatureType;
	}


}
