// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.List;
import java.util.function.Function;

/**
 * Gson-only and throws on bad input, unlike DataFixerUpper's codecs, which return DataResult over
 * any DynamicOps.
 */
public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
	public static final Codec<Long> LONG = new Codec<>(JsonPrimitive::new, JsonElement::getAsLong);
	public JsonElement encode(A value) { return encoder.apply(value); }
	public A decode(JsonElement json) { return decoder.apply(json); }
	public MapCodec<A> fieldOf(String name) { return new MapCodec<>((value, json) -> json.add(name, encode(value)), json -> decode(json.get(name))); }
	public Codec<List<A>> listOf() {
		return new Codec<>(list -> {
			JsonArray array = new JsonArray();
			list.forEach(value -> array.add(encode(value)));
			return array;
		}, json -> json.getAsJsonArray().asList().stream().map(this::decode).toList());
	}
	public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return new Codec<>(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
	}
}
