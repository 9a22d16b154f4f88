/*
 * Adds nothing to SAXException; its own type lets a catch block single it out.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import org.xml.sax.SAXException;

public final class MySAXTerminatorException extends SAXException {

}
