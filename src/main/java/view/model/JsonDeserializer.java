/*
 * JSON model that also implements Deserializer, declaring how a ParsingContext and a JSONObject
 * yield a ResolvedModel.
 */
package view.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import json.Deserializer;
import json.JsonModel;
import json.ParsingContext;

public final class JsonDeserializer implements JsonModel, Deserializer<ResolvedModel> {

    @Override
    @NotNull
    public final ResolvedModel deserialize(@NotNull ParsingContext context, @NotNull JSONObject data) {
        throw null;
    }
}
