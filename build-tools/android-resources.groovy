// Compiles src/main/res and every Android library's res with Debian's aapt (v1) into ${build.dir}/aapt/resources.ap_,
// pins the app's ids to AppResources' numbers (a generated public.xml), generates R for the app and for each library
// package (from the library's own R.txt with the merged ids), compiles them once into aapt/r-classes (on the
// classpath), and writes com/android/tools/test_config.properties for Robolectric.
import java.nio.file.*
import java.security.MessageDigest
import javax.tools.ToolProvider
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def basedir = project.basedir
def build = new File(project.build.directory)
def work = new File(build, 'aapt'); work.mkdirs()
def appPkg = project.properties['app.package']
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')

def run = { List cmd, File logFile = null ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    def rc = p.waitFor()
    if (logFile != null) logFile.text = out
    if (rc != 0) { log.error(out.readLines().findAll { !it.contains('ResTable_typeSpec entry count inconsistent') && !it.contains('Unknown chunk type') && !it.contains('ResourceType W') && !it.contains('skipping file') && !it.contains('Package not found for resource') }.take(80).join('\n')); throw new IllegalStateException("failed ($rc): ${cmd.take(3).join(' ')} ...") }
    out
}
def sha = { String s -> MessageDigest.getInstance('SHA-1').digest(s.bytes).encodeHex().toString() }

// 1. Library res, rewritten for aapt v1 (on copies).
def libs = new File(build, 'aars/libraries.tsv').readLines().findAll { it.trim() }.collect { it.split('\t') as List }
def libRes = []
libs.each { pkg, dir, gav ->
    def res = new File(dir, 'res')
    if (!res.isDirectory() || !res.listFiles()) return
    def dst = new File(work, 'lib-res/' + new File(dir).name)
    libRes << dst
    def stamp = new File(dst, '.stamp')
    if (stamp.exists() && stamp.text == gav) return
    dst.deleteDir(); dst.mkdirs()
    def macros = [:]
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = res.toPath().relativize(f.toPath()).toString()
        def out = new File(dst, rel); out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath()); return }
        def t = f.getText('UTF-8')
        macros.each { k, v -> t = t.replace('"@macro/' + k + '"', '"' + v + '"').replace('>@macro/' + k + '<', '>' + v + '<') }
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]+"/, '$1')
            t = t.replaceAll(/<attr\s+format="[^"]+"\s+(name="android:[^"]+")/, '<attr $1')
            t = t.replaceAll(/<dimen name="([^"]+)">([-\d.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        } else {
            t = t.replaceAll(/="@id\//, '="@+id/')
        }
        out.setText(t, 'UTF-8')
    }
    stamp.text = gav
}

// 2. Stub framework package: the public android.R ids newer than framework-res.apk (API 29), ids only.
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
def stubApk = new File(work, 'android-stub.apk')
if (!stubApk.exists()) {
    def pub = [] as Set
    run(['aapt', 'dump', 'resources', frameworkApk]).eachLine { l ->
        def m = l =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+): flags=0x([0-9a-f]+)/
        if (m.find()) pub << "${m.group(1)}/${m.group(2)}".toString()
    }
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def entries = []
    ['attr', 'bool', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style', 'array'].each { type ->
        def c = Class.forName('android.R$' + type, false, cl)
        def fields = c.declaredFields.findAll { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int.class }
        def vals = fields.collect { [it.name, it.getInt(null)] }.findAll { !pub.contains("$type/${it[0]}".toString()) }
        def major = vals.collect { (it[1] >> 16) & 0xff }.groupBy { it }.max { it.value.size() }?.key
        vals.findAll { ((it[1] >> 16) & 0xff) == major }.each { entries << [type, it[0], it[1]] }
    }
    def sres = new File(work, 'android-stub/res/values'); sres.mkdirs()
    def v = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    def p = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    entries.each { type, name, id ->
        switch (type) {
            case 'attr': v << "<attr name=\"$name\"/>\n"; break
            case 'bool': v << "<bool name=\"$name\">false</bool>\n"; break
            case 'color': v << "<color name=\"$name\">#ff000000</color>\n"; break
            case 'dimen': v << "<dimen name=\"$name\">0dp</dimen>\n"; break
            case 'drawable': v << "<drawable name=\"$name\">#00000000</drawable>\n"; break
            case 'id': v << "<item type=\"id\" name=\"$name\"/>\n"; break
            case 'integer': v << "<integer name=\"$name\">0</integer>\n"; break
            case 'string': v << "<string name=\"$name\">\"\"</string>\n"; break
            case 'style': v << "<style name=\"${name.replace('_', '.')}\" parent=\"\"/>\n"; break
            case 'array': v << "<array name=\"$name\"/>\n"; break
        }
        p << "<public type=\"$type\" name=\"${type == 'style' ? name.replace('_', '.') : name}\" id=\"0x${Integer.toHexString(id)}\"/>\n"
    }
    new File(sres, 'values.xml').text = v.append('</resources>\n').toString()
    new File(sres, 'public.xml').text = p.append('</resources>\n').toString()
    def sman = new File(work, 'android-stub/AndroidManifest.xml')
    sman.text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run(['aapt', 'package', '-f', '-x', '-M', sman, '-S', new File(work, 'android-stub/res'), '-F', stubApk], new File(work, 'android-stub.log'))
    log.info("android stub package: ${entries.size()} resources")
}

// 3. Pins: every (type, name) that AppResources holds and the merged table has keeps AppResources' number.
def appResFile = new File(basedir, 'src/main/java/' + appPkg.replace('.', '/') + '/AppResources.java')
def appIds = [:]
if (appResFile.exists()) {
    def cur = null
    appResFile.eachLine { l ->
        def c = l =~ /public static final class (\w+)\s*\{/
        if (c.find()) { cur = c.group(1); return }
        def f = l =~ /public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/
        if (cur != null && cur != 'styleable' && f.find()) appIds["$cur/${f.group(1)}".toString()] = Long.decode(f.group(2)).intValue()
    }
}
def appRes = new File(basedir, 'src/main/res')
def assets = new File(basedir, 'src/main/assets')
def aaptCmd = { List resDirs, File symbolsDir, File apk, File javaOut ->
    def c = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', frameworkApk, '-I', stubApk]
    if (javaOut != null) c += ['-m', '-J', javaOut]
    c += ['--output-text-symbols', symbolsDir, '-F', apk]
    resDirs.each { c += ['-S', it] }
    if (assets.isDirectory()) c += ['-A', assets]
    libs.each { pkg, dir, gav -> def a = new File(dir, 'assets'); if (a.isDirectory()) c += ['-A', a] }
    c
}
def allRes = (appRes.isDirectory() ? [appRes] : []) + libRes
def key = sha(([manifest.text, appResFile.exists() ? appResFile.text : '', new File(basedir, 'build-tools/android-resources.groovy').text] + allRes.collect { d ->
    def files = []
    d.eachFileRecurse(groovy.io.FileType.FILES) { files << "${it.path}:${it.length()}:${it.lastModified()}" }
    files.sort().join('\n')
}).join('\n'))
def stamp = new File(work, '.stamp')
def rClasses = new File(work, 'r-classes')
if (!(stamp.exists() && stamp.text == key && rClasses.isDirectory())) {
    def sym1 = new File(work, 'symbols-unpinned'); sym1.mkdirs()
    run(aaptCmd(allRes, sym1, new File(work, 'unpinned.ap_'), sym1), new File(work, 'aapt-unpinned.log'))
    def present = [] as Set
    new File(sym1, 'R.txt').eachLine { l -> def p = l.split(' '); if (p[0] == 'int' && p[1] != 'styleable') present << "${p[1]}/${p[2]}".toString() }
    def pinDir = new File(work, 'pins/values'); pinDir.deleteDir(); pinDir.mkdirs()
    def pins = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    int pinned = 0
    // aapt v1 wants attr as type 1, where AppResources has anim: the two are pinned swapped and swapped back below.
    def swap = new GroovyShell(this.class.classLoader).evaluate(new File(basedir, 'build-tools/swap-types.groovy'))
    appIds.each { k, id -> if (present.contains(k)) { def (t, n) = k.split('/'); if (t == 'id') pins << "  <item type=\"id\" name=\"$n\"/>\n"; pins << "  <public type=\"$t\" name=\"$n\" id=\"0x${Integer.toHexString(swap.remap(id))}\"/>\n"; pinned++ } }
    new File(pinDir, 'public.xml').text = pins.append('</resources>\n').toString()
    def gen = new File(work, 'r-src'); gen.deleteDir(); gen.mkdirs()
    def sym = new File(work, 'symbols'); sym.mkdirs()
    def cmd = aaptCmd([new File(work, 'pins')] + allRes, sym, new File(work, 'resources.ap_'), gen)
    new File(work, 'aapt-command.txt').text = cmd.join(' ') + '\n'
    run(cmd, new File(work, 'aapt.log'))
    swap.apk(new File(work, 'resources.ap_'))
    def swapText = { File f -> f.text = f.text.replaceAll(/0x7f0([14])([0-9a-f]{4})/) { all, t, e -> t == '1' ? "0x7f04$e" : "0x7f01$e" } }
    swapText(new File(sym, 'R.txt'))
    gen.eachFileRecurse(groovy.io.FileType.FILES) { swapText(it) }
    // Library R classes from each library's R.txt, with the merged ids.
    def merged = [:]
    def mergedArrays = [:]
    new File(sym, 'R.txt').eachLine { l ->
        def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m.find()) { if (m.group(1) == 'int[]') mergedArrays["${m.group(2)}/${m.group(3)}".toString()] = m.group(4) else merged["${m.group(2)}/${m.group(3)}".toString()] = m.group(4) }
    }
    def byPkg = [:]
    libs.each { pkg, dir, gav -> def rt = new File(dir, 'R.txt'); if (pkg && pkg != appPkg && rt.exists()) byPkg.get(pkg, [] as LinkedHashSet).addAll(rt.readLines().findAll { it.trim() }) }
    int missing = 0
    byPkg.each { pkg, lines ->
        def types = new TreeMap()
        lines.each { l ->
            def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (!m.find()) return
            def k = "${m.group(2)}/${m.group(3)}".toString()
            def value
            if (m.group(1) == 'int[]') { value = mergedArrays[k]; if (value == null) { value = '{ }'; missing++ } ; value = "new int[] ${value}" }
            else { value = merged[k]; if (value == null) { value = '0'; missing++ } }
            types.get(m.group(2), new TreeMap())[m.group(3)] = "public static final ${m.group(1)} ${m.group(3)} = ${value};"
        }
        def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
        def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
        types.each { t, fs -> sb << "  public static final class $t {\n"; fs.values().each { sb << '    ' << it << '\n' }; sb << '  }\n' }
        f.text = sb.append('}\n').toString()
    }
    if (missing) log.warn("library R: $missing symbols absent from the merged table were set to 0")
    // Compile all R classes once; they go on the classpath as a folder.
    rClasses.deleteDir(); rClasses.mkdirs()
    def srcs = []
    gen.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java')) srcs << it.path }
    def javac = ToolProvider.systemJavaCompiler
    def rc = javac.run(null, null, null, (['-nowarn', '-J-Xmx1g', '-encoding', 'UTF-8', '--release', '17', '-d', rClasses.path] + srcs).findAll { !it.startsWith('-J') } as String[])
    if (rc != 0) throw new IllegalStateException('javac of the R classes failed')
    stamp.text = key
    log.info("aapt: ${libRes.size()} library res folders, $pinned ids pinned to AppResources, ${byPkg.size()} library R classes")
}

// R classes on every classpath (compile scope).
def handler = new DefaultArtifactHandler('jar'); handler.addedToClasspath = true
def rArt = new org.apache.maven.artifact.DefaultArtifact('local.generated', 'android-r', '1', 'compile', 'jar', null, handler)
rArt.file = rClasses
def arts = new LinkedHashSet(project.artifacts); arts.removeIf { it.groupId == 'local.generated' }; arts << rArt
project.setResolvedArtifacts(arts)

// Robolectric's build-system properties.
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties'); tc.parentFile.mkdirs()
tc.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${new File(work, 'resources.ap_').absolutePath}\nandroid_custom_package=${appPkg}\n"
