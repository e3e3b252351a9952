/*
 * JSON model with no fields or methods of its own; it only implements JsonModel.
 */
package view.model;

import json.JsonModel;

public final class EmptyTemplate implements JsonModel {
}
