/*
 * Holds six typed model components copied from an ImageProcessor's fields. Each field is cast to
 * its specific type, so a field holding another type makes the constructor throw
 * ClassCastException.
 */
package app.core3;

import app.core2.ImageProcessor;

public final class ModelBundle {
  public final ModelConfig config;
  public final ModelHandle model;
  public final ModelOptions options;
  public final ModelTracker tracker;

  public final ModelMetadata metadata;
  public final ModelResource resource;

  public ModelBundle(ImageProcessor p) {
    config = (ModelConfig) p.config;
    model = (ModelHandle) p.model;
    options = (ModelOptions) p.options;
    tracker = (ModelTracker) p.tracker;
    metadata = (ModelMetadata) p.metadata;
    resource = (ModelResource) p.resource;
    Object extra = p.extra;
  }
}
