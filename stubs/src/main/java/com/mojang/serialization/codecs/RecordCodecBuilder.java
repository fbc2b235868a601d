// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()).codec(); }
	public static class Instance<O> {
		/**
		 * Only three-field groups exist here; DataFixerUpper's Instance.group accepts one to
		 * sixteen fields.
		 */
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
	}
	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return new MapCodec<>((value, json) -> {
				a.field.encoder().accept(a.getter.apply(value), json);
				b.field.encoder().accept(b.getter.apply(value), json);
				c.field.encoder().accept(c.getter.apply(value), json);
			}, json -> constructor.apply(a.field.decoder().apply(json), b.field.decoder().apply(json), c.field.decoder().apply(json)));
		}
	}
	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}
}
