/*
 * Abstract base class that implements W0_2 and adds no members.
 */
package app.measurement;

import j1.W0_2;

public abstract class AbstractMeasurementWrapper implements W0_2 {}
