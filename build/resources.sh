#!/usr/bin/env bash
# Run by Maven (generate-sources, see pom.xml) after the AARs are copied to target/aars:
# unpacks their classes into target/classes, makes R for the app and for each library package
# with Debian's aapt (aapt1), and packs target/resources.ap_ that Robolectric reads.
set -euo pipefail
T=target
rm -rf $T/aar $T/assets $T/generated-sources/r $T/rtxt
mkdir -p $T/aar $T/assets $T/classes $T/test-classes $T/generated-sources/r $T/rtxt

libres=()
for aar in $T/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    # Robolectric's own AARs (androidx.test) are for the tests alone.
    case "$d" in */androidx.test.*) classes=$T/test-classes ;; *) classes=$T/classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $classes
    done
    [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
    [ -d "$d/res" ] || continue
    # aapt1 reads neither aapt2-era syntax nor resources past API 29 (framework-res.apk).
    find "$d/res" -maxdepth 1 -type d \( -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' \
        -o -regex '.*/values-\([a-z][a-z]\|b\+.*\)\(-r[A-Z][A-Z]\)?' \) -exec rm -rf {} +
    macros=$(perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' "$d"/res/values/*.xml 2>/dev/null || true)
    fractions=$(perl -ne 'print "$1|" while /<dimen name="([^"]+)">[\d.]+%<\/dimen>/g' "$d"/res/values/*.xml 2>/dev/null || true)
    MACROS="$macros" FRACTIONS="${fractions%|}" find "$d/res" -name '*.xml' -exec perl -i -pe '
        BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/\@macro\/([\w.]+)/$m{$1}/g;
        $_ = "" if /<macro name=/;
        s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
        s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
        s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item name="$1" type="fraction">$2<\/item>/g;
        s/\@dimen\/($ENV{FRACTIONS})\b/\@fraction\/$1/g if $ENV{FRACTIONS};
        s/\s+android:lStar="[^"]*"//g;
        $_ = "" if /<(item|attr) name="android:lStar"/;
        s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};
    ' {} +
    libres+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" -A $T/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --output-text-symbols $T/rtxt -F $T/resources.ap_

# An R class for each library package: the names in its R.txt, the values of the app's table
# (0 for the few the table lacks). The first commit already holds two of them.
for d in $T/aar/*/; do
    [ -f "$d/R.txt" ] || continue
    pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")
    case "$pkg" in com.lanvilor.bharat.learning|androidx.navigation.common|com.google.android.play.core.client) continue ;; esac
    out=$T/generated-sources/r/${pkg//.//}/R.java
    [ -f "$out" ] && continue
    mkdir -p "$(dirname "$out")"
    perl -e '
        my ($pkg, $app, $lib) = @ARGV; my %v;
        open A, $app or die; while (<A>) { chomp; my ($t, $c, $n, $x) = split / /, $_, 4; $v{"$c $n"} = $x } close A;
        my %cls;
        open L, $lib or die; while (<L>) { chomp; my ($t, $c, $n) = split / /, $_, 4;
            (my $k = $n) =~ s/_android_lStar$/_lStar/;
            my $x = $v{"$c $k"} // ($t eq "int" ? "0" : "{ }");
            $cls{$c} .= "    public static final $t $n = $x;\n" }
        print "package $pkg;\n\npublic final class R {\n";
        print "  public static final class $_ {\n$cls{$_}  }\n" for sort keys %cls;
        print "}\n";
    ' "$pkg" $T/rtxt/R.txt "$d/R.txt" > "$out"
done
