// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.*;

/**
 * Encodes into Gson JsonObject only; DataFixerUpper's MapCodec uses any DynamicOps.
 */
public record MapCodec<A>(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
	public static <A> MapCodec<A> unit(A value) { return new MapCodec<>((unused, json) -> {}, json -> value); }
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
	public Codec<A> codec() {
		return new Codec<>(value -> {
			JsonObject json = new JsonObject();
			encoder.accept(value, json);
			return json;
		}, json -> decoder.apply(json.getAsJsonObject()));
	}
}
